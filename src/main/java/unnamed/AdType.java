/*
 * Event type that passes an error id and an optional message up to BaseEvent, plus three int type
 * constants whose bits overlap: TYPE_THREE equals TYPE_ONE | TYPE_TWO.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class AdType extends BaseEvent {

    public static final int TYPE_ONE = 0b1;
    public static final int TYPE_TWO = 0b10;
    public static final int TYPE_THREE = 0b11;


    public AdType() {
    }

    public AdType(int errorId) {
        super(errorId);
    }

    public AdType(int errorId, Object errorMessage) {
        super(errorId, errorMessage);
    }

}
