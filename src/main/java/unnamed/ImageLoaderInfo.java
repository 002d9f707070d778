package unnamed;

/**
 * The final class containing build information about the library
 */
public final class ImageLoaderInfo {
    /**
     * Specifies whether the library code is in debug mode
     */
    public static final boolean DEBUG = false;
    /**
     * Value indicates build type
     */
    public static final String BUILD_TYPE = "release";
    /**
     * The name of root package
     */
    public static final String IMAGE_LOADER_PACKAGE = "com.nostra13.universalimageloader";
    /**
     * Specifies the library flavor
     */
    public static final String FLAVOR = "";
    /**
     * Version name of library
     */
    public static final String LIBRARY_VERSION = "1.9.5";
    /**
     * Version code of library
     */
    public static final int VERSION_CODE = 40;
}
