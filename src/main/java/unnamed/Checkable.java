/*
 * Contract for objects whose checked flag can be set and queried.
 */
package unnamed;

public interface Checkable {
    boolean setChecked(boolean checked);

    boolean isChecked();
}
