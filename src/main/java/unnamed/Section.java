/*
 * Mutable holder pairing a title with a list of Item entries; both fields are null until set, and
 * setItems stores the list reference it is given.
 */
package unnamed;

import java.util.ArrayList;

public class Section {

    //节名
    private String title;
    private ArrayList<Item> items;

    public ArrayList<Item> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
