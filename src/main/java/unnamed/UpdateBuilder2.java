/*
 * Gathers the parts of an update flow through chained setters: check request, parser, strategy,
 * downloader, installer, cleaner, validator, resolver, formatter, listener, callback, requester,
 * executor and the checker and notifier classes. Most getters fill in a default from the impl
 * package the first time they find nothing set and store it, so later calls return the same
 * object. The parser and the check URL have no default, and their getters throw when they are
 * missing. create returns a fresh builder, while getInstance lazily makes one shared builder.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 控制所有实体的创建的构建者
 */
public final class UpdateBuilder2 {

    private Class<? extends UpdateChecker> checkerClass;
    private HttpRequestBuilder checkEntity;
    private UpdateParser parser;
    private UpdateInstaller installer;
    private UpdateCallback callback;
    private FileTask downloader;
    private UpdateCleaner cleaner;
    private UpdateStrategy strategy;
    private ValueChecker resolver;
    private AbstractLoader formatter;
    private UpdateValidator validator;
    private Class<? extends DownloadTask> notifierClass;
    private UpdateRequester requester;
    private DownloadListener listener;
    private ExecutorService executor;

    public static void setDebugMode(boolean debug) {
        // Writes a static flag in another class, so it affects every builder, not just one.
        org.lzh.framework.updatepluginlib.util.b.b = debug;
    }

    public static UpdateBuilder2 create() {
        return new UpdateBuilder2();
    }

    /**
     * Lazily makes the shared builder on first call; builders from create are separate, and
     * settings on one do not reach the other.
     */
    public static UpdateBuilder2 getInstance() {
        if (instance == null) {
            instance = new UpdateBuilder2();
        }
        return instance;
    }

    private static UpdateBuilder2 instance;

    public UpdateBuilder2 setCleaner(UpdateCleaner cleaner) {
        this.cleaner = cleaner;
        return this;
    }

    public UpdateBuilder2 setStrategy(UpdateStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public UpdateBuilder2 setFormatter(AbstractLoader formatter) {
        this.formatter = formatter;
        return this;
    }

    public UpdateBuilder2 setValidator(UpdateValidator validator) {
        this.validator = validator;
        return this;
    }

    public UpdateBuilder2 setParser(UpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public UpdateBuilder2 setResolver(ValueChecker resolver) {
        this.resolver = resolver;
        return this;
    }

    /**
     * Replaces any check entity, including one from setCheckEntity, with a new request that holds
     * only this URL; whichever of the two setters runs last wins.
     */
    public UpdateBuilder2 setCheckUrl(String url) {
        this.checkEntity = new HttpRequestBuilder().setUrl(url);
        return this;
    }

    /**
     * No default callback is supplied, so this returns null until setCallback is called.
     */
    public UpdateCallback getCallback() {
        return callback;
    }

    public HttpRequestBuilder getCheckEntity() {
        // Fails fast without an entity or with an empty URL; for example setCheckUrl("") followed
        // by this call throws IllegalArgumentException.
        if (checkEntity == null || TextUtils.isEmpty(checkEntity.getUrl())) throw new IllegalArgumentException("Do not set url in CheckEntity");
        return checkEntity;
    }

    public UpdateInstaller getInstaller() {
        // The default installer is built on the first call and stored, so later calls return that
        // same object.
        if (installer == null) installer = new org.lzh.framework.updatepluginlib.impl.j();
        return installer;
    }

    public Class<? extends UpdateChecker> getChecker() {
        // Returns a class rather than an instance; the default class is stored on first use.
        if (checkerClass == null) checkerClass = org.lzh.framework.updatepluginlib.impl.a.class;
        return checkerClass;
    }

    public DownloadListener getListener() {
        // No default listener is supplied, so this may return null.
        return listener;
    }

    public UpdateRequester getRequester() {
        if (requester == null) requester = new org.lzh.framework.updatepluginlib.impl.b();
        return requester;
    }

    public Class<? extends DownloadTask> getNotifierClass() {
        if (notifierClass == null) notifierClass = org.lzh.framework.updatepluginlib.impl.c.class;
        return notifierClass;
    }

    public ExecutorService getExecutor() {
        // Built on the first call as a pool of two threads and reused by every later call.
        if (executor == null) executor = Executors.newFixedThreadPool(2);
        return executor;
    }

    public FileTask getDownloader() {
        if (downloader == null) downloader = new org.lzh.framework.updatepluginlib.impl.d();
        return downloader;
    }

    public UpdateCleaner getCleaner() {
        if (cleaner == null) cleaner = new org.lzh.framework.updatepluginlib.impl.e();
        return cleaner;
    }

    public UpdateStrategy getStrategy() {
        if (strategy == null) strategy = new org.lzh.framework.updatepluginlib.impl.f();
        return strategy;
    }

    public AbstractLoader getFormatter() {
        if (formatter == null) formatter = new org.lzh.framework.updatepluginlib.impl.g();
        return formatter;
    }

    public UpdateValidator getValidator() {
        if (validator == null) validator = new org.lzh.framework.updatepluginlib.impl.i();
        return validator;
    }

    public UpdateParser getParser() {
        // The parser has no default, so it must be set before this call or IllegalStateException
        // is thrown.
        if (parser == null) throw new IllegalStateException("update parser is null");
        return parser;
    }

    public ValueChecker getResolver() {
        if (resolver == null) resolver = new org.lzh.framework.updatepluginlib.impl.l();
        return resolver;
    }

    public UpdateBuilder2 setCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Accepts a prepared request with more than a URL; getCheckEntity still requires its URL to be
     * non-empty.
     */
    public UpdateBuilder2 setCheckEntity(HttpRequestBuilder checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    public UpdateBuilder2 setInstaller(UpdateInstaller installer) {
        this.installer = installer;
        return this;
    }

    public UpdateBuilder2 setCheckerClass(Class<? extends UpdateChecker> checkerClass) {
        this.checkerClass = checkerClass;
        return this;
    }

    public UpdateBuilder2 setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public UpdateBuilder2 setRequester(UpdateRequester requester) {
        this.requester = requester;
        return this;
    }

    /**
     * The notifier is given as a class; getNotifierClass falls back to a default class only while
     * this is unset.
     */
    public UpdateBuilder2 setNotifierClass(Class<? extends DownloadTask> notifierClass) {
        this.notifierClass = notifierClass;
        return this;
    }

    public UpdateBuilder2 setDownloader(FileTask downloader) {
        this.downloader = downloader;
        return this;
    }
}
