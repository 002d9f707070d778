/*
 * Holds a list of download task states and an integer type, with checks for an active item and for
 * type 1.
 */
package unnamed;

import java.util.List;

public class ItemList {
    private List<DownloadTaskState> items;
    private int type;

    public List<DownloadTaskState> getItems() {
        return items;
    }

    public int getType() {
        return type;
    }

    /**
     * Stops at the first active item; an empty list gives false.
     */
    public boolean hasEnabledItem() {
        for (DownloadTaskState item : items) {
            if (item.isActive()) {
                return true;
            }
        }
        return false;
    }

    public boolean isTypeOne() {
        return type == 1;
    }

    public void setItems(List<DownloadTaskState> items) {
        this.items = items;
    }

    public void setType(int type) {
        this.type = type;
    }
}
