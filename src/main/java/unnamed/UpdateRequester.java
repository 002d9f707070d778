package unnamed;

import android.app.Activity;

/**
 * Makes the download listener that shows a download's progress.
 */
public abstract class UpdateRequester {

    protected UpdateBuilder builder;
    protected UpdateInfo request;

    public UpdateRequester bind(UpdateBuilder builder, UpdateInfo request) {
        this.builder = builder;
        this.request = request;
        return this;
    }

    public abstract DownloadListener createListener(UpdateInfo request, Activity activity);
}
