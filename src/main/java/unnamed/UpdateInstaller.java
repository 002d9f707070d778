/*
 * A subclass builds the dialog that presents the update; proceed() hands the stored builder and
 * update to the shared DownloadManager2 to start downloading.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

/**
 * Tells of an available update; proceed() starts its download.
 */
public abstract class UpdateInstaller {

    protected UpdateBuilder builder;
    protected UpdateInfo request;

    public void setBuilder(UpdateBuilder builder) {
        this.builder = builder;
    }

    public void setRequest(UpdateInfo request) {
        this.request = request;
    }

    public abstract Dialog create(Activity activity);

    /**
     * Reads both fields as they are, so setBuilder and setRequest must run first.
     */
    public void proceed() {
        DownloadManager2.getInstance().start(request, builder);
    }
}
