package unnamed;

/** The state listener that a refresh header is (nothing calls it in this tree). */
public interface ScrollCallback {
}
