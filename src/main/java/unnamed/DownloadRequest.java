package unnamed;

/**
 * An update download (issue 10 owns it): here only the type that the utilities name.
 */
public class DownloadRequest {
}
