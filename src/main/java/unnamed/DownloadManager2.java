/*
 * Builds an update run and hands it to the executor in the builder's config. launch() pairs a new
 * callback delegate with an instance of the builder's parser class, and start() pairs a download
 * dispatcher with an instance of the builder's installer class for the given update info. Both
 * only schedule the work. Any failure while creating or wiring the instance is rethrown unchecked.
 */
package unnamed;

/**
 * Starts update checks and downloads on the builder's executor.
 */
public final class DownloadManager2 {

    private static final DownloadManager2 INSTANCE = new DownloadManager2();

    public static DownloadManager2 getInstance() {
        return INSTANCE;
    }

    public void launch(UpdateBuilder builder) {
        try {
            UpdateCallbackDelegate callback = new UpdateCallbackDelegate();
            callback.setChecker(builder);
            // The parser class needs an accessible no-argument constructor, or the reflective
            // exception ends up in the RuntimeException below.
            UpdateChecker checker = builder.getParserClass().newInstance();
            checker.setBuilder(builder);
            checker.setCallback(callback);
            builder.getConfig().getExecutor().execute(checker);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void start(UpdateInfo info, UpdateBuilder builder) {
        try {
            DownloadDispatcher dispatcher = new DownloadDispatcher();
            dispatcher.setUpdateConfig(builder);
            dispatcher.setUpdateInfo(info);
            DownloadTask task = builder.getInstallerClass().newInstance();
            task.setRequest(info);
            task.setConfig(builder);
            task.setListener(dispatcher);
            builder.getConfig().getExecutor().execute(task);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
