package unnamed;

import java.io.File;

public interface DownloadListener {
    /**
     * 下载开始
     */
    void onDownloadStart();

    /**
     * 下载进度
     *
     * @param currentLength 当前文件已下载长度
     * @param totalLength   文件总长度
     */
    void onProgress(long currentLength, long totalLength);

    /**
     * 下载完成
     *
     * @param file 下载的文件
     */
    void onComplete(File file);

    /**
     * 下载出错
     *
     * @param throwable 出错回调
     */
    void onError(Throwable throwable);
}
