package unnamed;

/**
 * Argument checks of the logger facade.
 */
public final class DelegateFactory {
    private DelegateFactory() {
    }

    public static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }
}
