/*
 * Mutable holder linking a Section parent to its list of Item children; getChildren returns the
 * stored list itself, not a copy.
 */
package unnamed;

import java.util.ArrayList;

public class LayerData {

    private ArrayList<Item> children;

    private Section parent;

    public Section getParent() {
        return parent;
    }

    public ArrayList<Item> getChildren() {
        return children;
    }

    public void setParent(Section parent) {
        this.parent = parent;
    }

    public void setChildren(ArrayList<Item> children) {
        this.children = children;
    }
}
