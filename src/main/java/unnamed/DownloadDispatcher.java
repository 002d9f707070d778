/*
 * Fans each download event out to two listeners: a base listener taken from the builder's options,
 * and a plugin listener that the builder's notifier creates when the download starts.
 * setUpdateConfig must run before any event or installApk, since they read its fields. A failure
 * in either listener during progress, start or completion is passed on to onError. installApk
 * posts the install step to the handler from e.a().
 */
package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * 下载回调分发类
 *
 */
public final class DownloadDispatcher implements DownloadListener {

    private UpdateBuilder updateConfig;

    private DownloadListener pluginCallback;

    private DownloadListener baseCallback;

    private UpdateInfo updateInfo;

    /**
     * Builds the plugin listener at most once, and only when the check strategy is valid and e.b
     * accepts the activity from a.b().e(). Otherwise it returns the current value, which may be
     * null, so later events skip the plugin listener.
     */
    private DownloadListener createPluginCallback() {
        if (pluginCallback == null && updateConfig.getCheckStrategy().isValid()) {
            Activity activity = org.lzh.framework.updatepluginlib.util.a.b().e();
            if (org.lzh.framework.updatepluginlib.util.e.b(activity))
                pluginCallback = updateConfig
                        .getNotifier()
                        .bind(updateConfig, updateInfo)
                        .createListener(updateInfo, activity);
            return pluginCallback;
        }
        return pluginCallback;
    }

    @Override
    public void onProgress(long current, long total) {
        try {
            if (baseCallback != null) baseCallback.onProgress(current, total);
            if (pluginCallback != null) pluginCallback.onProgress(current, total);
        } catch (Throwable t) {
            // Turns a listener failure into an error event, so that both listeners are told about
            // it.
            onError(t);
        }
    }

    @Override
    public void onError(Throwable t) {
        try {
            if (baseCallback != null) baseCallback.onError(t);
            if (pluginCallback != null) pluginCallback.onError(t);
        } catch (Throwable error) {
            // Errors are only printed here, because calling onError again could loop back into
            // this method.
            error.printStackTrace();
        }
    }

    @Override
    public void onDownloadStart() {
        try {
            if (baseCallback != null) baseCallback.onDownloadStart();
            // Progress, completion and error events reach the plugin listener only if one was
            // created at this point.
            if ((pluginCallback = createPluginCallback()) != null)
                pluginCallback.onDownloadStart();
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onComplete(final File file) {
        try {
            if (baseCallback != null) baseCallback.onComplete(file);
            if (pluginCallback != null) pluginCallback.onComplete(file);
        } catch (Throwable t) {
            onError(t);
        }
    }

    public void installApk(final File file) {
        final UpdateBuilder config = updateConfig;
        org.lzh.framework.updatepluginlib.util.e.a().post(new Runnable() {
            @Override
            public void run() {
                UpdateStrategy strategy = config.getCheckListener();
                strategy.setUpdateConfig(config);
                strategy.setUpdateInfo(updateInfo);
                strategy.setFile(file);
                Activity activity = org.lzh.framework.updatepluginlib.util.a.b().e();
                // Shows the strategy's dialog only when e.b accepts the activity and the check
                // strategy is not active. Otherwise the update installs without a prompt.
                if (org.lzh.framework.updatepluginlib.util.e.b(activity) && !updateConfig.getCheckStrategy().isActive()) {
                    org.lzh.framework.updatepluginlib.util.c.c(strategy.createDialog(activity));
                } else {
                    strategy.install();
                }
            }
        });
    }

    public void setUpdateConfig(UpdateBuilder mConfig) {
        this.updateConfig = mConfig;
        // The base listener is taken from the new config each time, replacing the previous one.
        baseCallback = updateConfig.getOptions();
    }

    public void setUpdateInfo(UpdateInfo info) {
        this.updateInfo = info;
    }
}
