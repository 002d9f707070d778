package unnamed;

/** The version of the stats payload format that EventPayload writes. */
class SdkConstants {
    static final String version = "1";
}
