package unnamed;

/**
 * Worker that fetches the update check response, parses it and reports through the check callback, on the main thread.
 */
public abstract class UpdateChecker implements Runnable {

    protected UpdateBuilder builder;
    protected UpdateCallback callback;

    public void setBuilder(UpdateBuilder builder) {
        this.builder = builder;
    }

    public void setCallback(UpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            post(callback::onUpdateChecking);
            String response = check(builder.getUrlBuilder());
            UpdateInfo info = builder.getDialogFactory().parse(response);
            if (info != null && builder.getRetryPolicy().check(info)) {
                post(() -> callback.onUpdateAvailable(info));
            } else {
                post(callback::onUpdateFinish);
            }
        } catch (Throwable t) {
            post(() -> callback.onUpdateError(t));
        }
    }

    /** Hands a callback to the main thread, as the download tasks do. */
    private static void post(Runnable runnable) {
        org.lzh.framework.updatepluginlib.util.e.a().post(runnable);
    }

    protected abstract String check(HttpRequestBuilder request) throws Exception;
}
