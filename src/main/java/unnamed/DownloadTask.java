/*
 * Base for download jobs run as a Runnable. run gets the target file from the config and lets the
 * error listener prepare it. It then either hands an existing file to installApk, or registers the
 * file and calls the subclass's download. Status reaches the DownloadDispatcher through onStart,
 * onProgress, onSuccess and onError, each of which wraps the dispatcher call in a posted Runnable.
 * A static map shared by all tasks stops two tasks from writing the same file at once. config and
 * request must be set before run; if either is missing, run throws, and the error is caught and
 * reported through onError.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载task的基类
 */
public abstract class DownloadTask implements Runnable {

    private static Map<DownloadTask, File> runningFiles = new HashMap<>();

    protected UpdateInfo request;

    private DownloadDispatcher listener;

    protected UpdateBuilder config;

    /**
     * 登记正在下载的文件，同一文件不能同时被多个任务下载
     */
    private void registerFile(File file) {
        // containsValue uses File.equals, which compares path names, so two File objects with the
        // same path collide.
        if (runningFiles.containsValue(file)) {
            throw new RuntimeException(String.format("You can not download the same file using multiple download tasks simultaneously，the file path is %s", file.getAbsolutePath()));
        }
        runningFiles.put(this, file);
    }

    /**
     * 下载任务执行完成，成功请求
     */
    protected final void onSuccess(final File file) {
        try {
            // If finish throws, the task is reported as failed and onComplete never fires.
            config.getErrorListener().finish();
        } catch (Exception e) {
            onError(e);
            return;
        }
        if (listener == null) return;
        org.lzh.framework.updatepluginlib.util.e.a().post(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the Runnable because setListener may change listener before
                // it runs.
                if ((listener == null)) {
                    return;
                }
                listener.onComplete(file);
                listener.installApk(file);
                // The entry is dropped only after both calls, which frees the file for another
                // task.
                runningFiles.remove(DownloadTask.this);
            }
        });
    }

    /**
     * 下载任务执行失败，错误返回
     */
    protected final void onError(final Throwable throwable) {
        if (listener == null) return;
        org.lzh.framework.updatepluginlib.util.e.a().post(new Runnable() {
            @Override
            public void run() {
                if ((listener == null)) {
                    return;
                }
                listener.onError(throwable);
                runningFiles.remove(DownloadTask.this);
            }
        });
    }

    /**
     * 下载任务执行进度回调
     */
    protected final void onProgress(final long current, final long total) {
        if (listener == null) return;
        org.lzh.framework.updatepluginlib.util.e.a().post(new Runnable() {
            @Override
            public void run() {
                if ((listener == null)) {
                    return;
                }
                listener.onProgress(current, total);
            }
        });
    }

    /**
     * 下载任务启动
     */
    protected final void onStart() {
        if (listener == null) return;
        org.lzh.framework.updatepluginlib.util.e.a().post(new Runnable() {
            @Override
            public void run() {
                if ((listener == null)) {
                    return;
                }
                listener.onDownloadStart();
            }
        });
    }

    /**
     * 将下载任务转发器添加到当前任务
     */
    public final void setListener(DownloadDispatcher listener) {
        this.listener = listener;
    }

    /**
     * 设置下载请求
     */
    public final void setRequest(UpdateInfo request) {
        this.request = request;
    }

    /**
     * 设置更新配置器
     */
    public final void setConfig(UpdateBuilder config) {
        this.config = config;
    }

    @Override
    public final void run() {
        try {
            File file = config.getDownloadListener().createFile(request, config);
            config.getErrorListener().setup(request, file);
            // When the error listener says to use the existing file, it goes straight to
            // installApk with no registration, onStart or download.
            if (config.getErrorListener().runIfFileExists()) {
                listener.installApk(file);
                return;
            }
            // Registering before onStart means a duplicate file fails before any start event and
            // is seen only through onError.
            registerFile(file);
            onStart();
            String url = request.getUrl();
            file.getParentFile().mkdirs();
            download(url, file);
        } catch (Throwable e) {
            onError(e);
        }
    }

    /**
     * run never calls onSuccess or onProgress, so implementations report those themselves;
     * anything they throw reaches onError through run.
     */
    protected abstract void download(String url, File file) throws Exception;

}
