package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志回调接口
 */
public interface LogCallback {

    /**
     * 判断是否需要打印日志
     *
     * @param level 日志级别
     * @param tag   日志标签
     * @return 如果 {@code true} 表示需要打印日志，如果 {@code false} 表示不需要打印日志
     */
    boolean shouldLog(int level, @Nullable String tag);

    /**
     * 输出日志
     *
     * @param level   日志级别
     * @param tag     日志标签
     * @param message 日志内容
     */
    void log(int level, @Nullable String tag, @NonNull String message);
}
