/*
 * Collects the settings for one update check. Each component can be overridden on the builder;
 * otherwise it comes from the shared UpdateBuilder2 given at creation, and create uses that
 * class's singleton. Setters store the value and return the builder for chaining, while most
 * getters fill an unset field from the config on first use. A check starts when
 * DownloadManager2.launch receives the whole builder. checkUpdateDelayed first schedules the
 * update task and sets the started flag that cancel depends on.
 */
package unnamed;

public class UpdateBuilder {

    private UpdateBuilder2 config;

    /**
     * Set only by checkUpdateDelayed and never cleared; cancel does nothing while it is false.
     */
    private boolean started;

    /**
     * Created once in the constructor and never replaced. getParams and getOptions return this
     * same object under two types.
     */
    private UpdateParams updateParams;
    private UpdateRequester notifier;
    private Class<? extends UpdateChecker> parserClass;
    private HttpRequestBuilder urlBuilder;
    private UpdateInstaller versionChecker;
    private Class<? extends DownloadTask> installerClass;
    private FileTask errorListener;
    private UpdateCleaner downloadListener;
    private UpdateStrategy checkListener;
    private AbstractLoader updateCallback;
    private UpdateTask updateTask;
    private UpdateValidator retryPolicy;
    private UpdateParser dialogFactory;
    private ValueChecker checkStrategy;

    /**
     * Seeds the params with the config's callback and listener, so they hold defaults even if
     * setBaseParams and setUpdateParams are never called.
     */
    private UpdateBuilder(UpdateBuilder2 config) {
        this.config = config;
        updateParams = new UpdateParams();
        updateParams.setCallback(config.getCallback());
        updateParams.setListener(config.getListener());

    }

    public static UpdateBuilder create() {
        return createWith(UpdateBuilder2.getInstance());
    }

    public static UpdateBuilder createWith(UpdateBuilder2 config) {
        return new UpdateBuilder(config);
    }

    public UpdateBuilder setNotifier(UpdateRequester notifier) {
        this.notifier = notifier;
        return this;
    }

    public UpdateBuilder setInstallerClass(Class<? extends DownloadTask> installerClass) {
        this.installerClass = installerClass;
        return this;
    }

    public UpdateBuilder setErrorListener(FileTask errorListener) {
        this.errorListener = errorListener;
        return this;

    }

    public UpdateBuilder setDownloadListener(UpdateCleaner downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    public UpdateBuilder setCheckListener(UpdateStrategy checkListener) {
        this.checkListener = checkListener;
        return this;
    }

    public UpdateBuilder setUpdateCallback(AbstractLoader updateCallback) {
        this.updateCallback = updateCallback;
        return this;
    }

    public UpdateBuilder setUpdateTask(UpdateTask updateTask) {
        this.updateTask = updateTask;
        return this;
    }

    public UpdateBuilder setRetryPolicy(UpdateValidator retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public UpdateBuilder setDialogFactory(UpdateParser dialogFactory) {
        this.dialogFactory = dialogFactory;
        return this;
    }

    public UpdateBuilder setCheckStrategy(ValueChecker checkStrategy) {
        this.checkStrategy = checkStrategy;
        return this;
    }

    /**
     * Replaces any builder given to setUrlBuilder with a new one that holds only this URL, so
     * whichever of the two calls comes later wins.
     */
    public UpdateBuilder setUrl(String url) {
        urlBuilder = new HttpRequestBuilder().setUrl(url);
        return this;
    }

    /**
     * Only a delayed check marks the builder as started, so a check begun with checkUpdate is not
     * cancelled here.
     */
    public void cancel() {
        if (started) {
            updateTask.cancel();
        }
    }

    public void checkUpdate() {
        DownloadManager2.getInstance().launch(this);
    }

    /**
     * getUpdateTask supplies a default task if none was set. The task is scheduled with this
     * builder and the delay, then recorded in the params, and the builder is marked started.
     * Finally the builder is launched, just as in checkUpdate.
     */
    public void checkUpdateDelayed(long delayMillisecond) {
        UpdateTask task = getUpdateTask();
        task.schedule(this, delayMillisecond);
        updateParams.setTask(task);
        started = true;
        DownloadManager2.getInstance().launch(this);
    }

    public UpdateCallback getParams() {
        return updateParams;
    }

    /**
     * Lazy getters like this one copy the config's value into the field on the first call. Once a
     * non-null value is cached, later changes to the config are not seen.
     */
    public HttpRequestBuilder getUrlBuilder() {
        if (urlBuilder == null) {
            urlBuilder = config.getCheckEntity();
        }
        return urlBuilder;
    }

    public UpdateInstaller getVersionChecker() {
        if (versionChecker == null) {
            versionChecker = config.getInstaller();
        }
        return versionChecker;
    }

    public Class<? extends UpdateChecker> getParserClass() {
        if (parserClass == null) {
            parserClass = config.getChecker();
        }
        return parserClass;
    }

    public final UpdateBuilder2 getConfig() {
        return config;
    }

    public DownloadListener getOptions() {
        return updateParams;
    }

    public UpdateRequester getNotifier() {
        if (notifier == null) {
            notifier = config.getRequester();
        }
        return notifier;
    }

    public Class<? extends DownloadTask> getInstallerClass() {
        if (installerClass == null) {
            installerClass = config.getNotifierClass();
        }
        return installerClass;
    }

    public FileTask getErrorListener() {
        // Unlike the other getters, this one does not cache the fallback, so each call asks the
        // config again.
        return errorListener == null ? config.getDownloader() : errorListener;
    }

    public UpdateCleaner getDownloadListener() {
        // The fallback is cached through the assignment inside the conditional.
        return downloadListener == null ? downloadListener = config.getCleaner() : downloadListener;
    }

    public UpdateStrategy getCheckListener() {
        if (checkListener == null) {
            checkListener = config.getStrategy();
        }
        return checkListener;
    }

    public AbstractLoader getUpdateCallback() {
        if (updateCallback == null) {
            updateCallback = config.getFormatter();
        }
        return updateCallback;
    }

    public UpdateTask getUpdateTask() {
        if (updateTask == null) {
            // When no task is set, an instance of h is created here instead of being taken from
            // the config.
            updateTask = new org.lzh.framework.updatepluginlib.impl.h();
        }
        return updateTask;
    }

    public UpdateValidator getRetryPolicy() {
        if (retryPolicy == null) {
            retryPolicy = config.getValidator();
        }
        return retryPolicy;
    }

    public UpdateParser getDialogFactory() {
        if (dialogFactory == null) {
            dialogFactory = config.getParser();
        }
        return dialogFactory;
    }

    public ValueChecker getCheckStrategy() {
        if (checkStrategy == null) {
            checkStrategy = config.getResolver();
        }
        return checkStrategy;
    }

    public boolean isStarted() {
        return started;
    }

    public UpdateBuilder setBaseParams(UpdateCallback params) {
        // Passing null resets the callback to the config's default instead of clearing it.
        if (params == null) {
            updateParams.setCallback(config.getCallback());
        } else {
            updateParams.setCallback(params);
        }
        return this;
    }

    public UpdateBuilder setUrlBuilder(HttpRequestBuilder builder) {
        this.urlBuilder = builder;
        return this;
    }

    public UpdateBuilder setVersionChecker(UpdateInstaller checker) {
        this.versionChecker = checker;
        return this;
    }

    public UpdateBuilder setParserClass(Class<? extends UpdateChecker> cls) {
        this.parserClass = cls;
        return this;
    }

    public UpdateBuilder setUpdateParams(DownloadListener params) {
        // As with setBaseParams, passing null restores the config's listener.
        if (params == null) {
            updateParams.setListener(config.getListener());
        } else {
            updateParams.setListener(params);
        }
        return this;
    }
}
