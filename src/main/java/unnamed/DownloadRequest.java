package unnamed;

/**
 * An update download: here only the type that the utilities name.
 */
public class DownloadRequest {
}
