package unnamed;

public class ArgsMessage extends com.telmeno.core.base.common.BaseEvent {
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;

    public ArgsMessage() {
    }

    public ArgsMessage(int type) {
        super(type);
    }

    public ArgsMessage(int what, Object data) {
        super(what, data);
    }


}
