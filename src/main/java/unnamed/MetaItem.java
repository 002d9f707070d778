/*
 * Event object carrying a name, a description and a priority, with four state codes from none (0)
 * to failed (3).
 */
package unnamed;

public class MetaItem extends com.telmeno.core.base.common.BaseEvent {

    public String name;
    public String description;
    public int priority;

    public interface StateConstants {
        int STATE_NONE = 0;
        int STATE_LOADING = 1;
        int STATE_LOADED = 2;
        int STATE_FAILED = 3;
    }

}
