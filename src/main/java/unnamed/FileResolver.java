package unnamed;

import java.io.File;

/**
 * Finds the file of a download by its id.
 */
public interface FileResolver {
    File get(String downloadId);
}
