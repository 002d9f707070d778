package unnamed;

/**
 * Worker that fetches the update check response, parses it and reports through the check callback.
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
            callback.onUpdateChecking();
            String response = check(builder.getUrlBuilder());
            UpdateInfo info = builder.getDialogFactory().parse(response);
            if (info != null && builder.getRetryPolicy().check(info)) {
                callback.onUpdateAvailable(info);
            } else {
                callback.onUpdateFinish();
            }
        } catch (Throwable t) {
            callback.onUpdateError(t);
        }
    }

    protected abstract String check(HttpRequestBuilder request) throws Exception;
}
