package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class ArgsMessage extends BaseEvent<Object> {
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
