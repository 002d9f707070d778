package unnamed;

/** The result of an AdReportStrategy (ARPU or count, as a string). */
public interface CountCallback {
    void onResult(String value);
}
