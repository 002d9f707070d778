/*
 * Event carrying a RecordItem payload; its constructors pass an int type and an optional item on
 * to BaseEvent.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class RequestBase extends BaseEvent<RecordItem> {
    /**
     * Type code 0.
     */
    public static final int TYPE_NONE = 0;

    public RequestBase() {
    }

    public RequestBase(int type) {
        super(type);
    }

    public RequestBase(int type, RecordItem item) {
        super(type, item);
    }
}
