package unnamed;

import java.io.File;

/**
 * Chooses the file that an update is downloaded to.
 */
public abstract class UpdateCleaner {

    public abstract File createFile(UpdateInfo request, UpdateBuilder builder);
}
