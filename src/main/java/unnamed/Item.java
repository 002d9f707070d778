package unnamed;

/**
 * An entry of a section (the element type of Section and LayerData).
 */
public class Item {
}
