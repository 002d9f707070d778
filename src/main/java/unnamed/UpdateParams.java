/*
 * Forwards each update-check and download event to a callback or listener that is set separately,
 * so one object can be registered for both kinds of event. Each method checks its target for null
 * on every call. An event that arrives while no target is set is dropped, and a target set later
 * receives only the events that come after it.
 */
package unnamed;

import java.io.File;

/**
 * The global check and download callbacks of an update builder, handed on to the ones that are set.
 */
public class UpdateParams implements UpdateCallback, DownloadListener {

    /**
     * Receives the six check events; it may stay null.
     */
    private UpdateCallback callback;
    /**
     * Receives the four download events; it may stay null.
     */
    private DownloadListener listener;
    private UpdateTask task;

    public void setCallback(UpdateCallback callback) {
        this.callback = callback;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setTask(UpdateTask task) {
        this.task = task;
    }

    @Override
    public void onUpdateStart(UpdateInfo request) {
        if (callback != null) callback.onUpdateStart(request);
    }

    @Override
    public void onUpdateChecking() {
        if (callback != null) callback.onUpdateChecking();
    }

    @Override
    public void onUpdateFinish() {
        if (callback != null) callback.onUpdateFinish();
    }

    @Override
    public void onUpdateError(Throwable error) {
        if (callback != null) callback.onUpdateError(error);
    }

    @Override
    public void onUpdateCancel() {
        if (callback != null) callback.onUpdateCancel();
    }

    @Override
    public void onUpdateAvailable(UpdateInfo request) {
        if (callback != null) callback.onUpdateAvailable(request);
    }

    @Override
    public void onDownloadStart() {
        if (listener != null) listener.onDownloadStart();
    }

    /**
     * Passes both lengths on unchanged; no percentage or bounds are worked out here.
     */
    @Override
    public void onProgress(long currentLength, long totalLength) {
        if (listener != null) listener.onProgress(currentLength, totalLength);
    }

    @Override
    public void onComplete(File file) {
        if (listener != null) listener.onComplete(file);
    }

    @Override
    public void onError(Throwable throwable) {
        if (listener != null) listener.onError(throwable);
    }
}
