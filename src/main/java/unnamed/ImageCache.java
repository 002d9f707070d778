package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图像缓存接口，定义了图像缓存的基本操作。
 */
public interface ImageCache {
    /**
     * 获取缓存目录。
     */
    File getDirectory();

    /**
     * 获取给定键的缓存文件。
     * @param key 缓存键
     * @return 缓存文件
     */
    File get(String key);

    /**
     * 将 Bitmap 保存到缓存中。
     * @param key 缓存键
     * @param bitmap 要缓存的 Bitmap
     * @return 是否保存成功
     * @throws IOException IO异常
     */
    boolean save(String key, Bitmap bitmap) throws IOException;

    /**
     * 将输入流保存到缓存中。
     * @param key 缓存键
     * @param stream 要保存的输入流
     * @param listener 进度监听器
     * @return 是否保存成功
     * @throws IOException IO异常
     */
    boolean saveStream(String key, InputStream stream, StreamUtils.ProgressListener listener) throws IOException;

    /**
     * 清空缓存。
     */
    void clear();

    /**
     * 关闭缓存。
     */
    void close();

    /**
     * 从缓存中移除指定键的文件。
     * @param key 缓存键
     * @return 是否移除成功
     */
    boolean remove(String key);
}
