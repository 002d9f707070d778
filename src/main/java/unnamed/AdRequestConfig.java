package unnamed;

/** The refresh layout as a header's and a listener's callbacks name it (only a type here). */
public interface AdRequestConfig {
}
