/*
 * Defines three int type constants and a constructor that passes its int argument to BaseEvent.
 */
package unnamed;

public class ModeBase extends com.telmeno.core.base.common.BaseEvent {

    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final int typeThree = 3;

    public ModeBase(int i) {
        super(i);
    }

}
