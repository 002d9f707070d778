/*
 * Appends text lines to a file in the app's external files directory on an I/O background thread.
 * appendLog schedules a task that looks up the application Context through ServiceRegistry,
 * resolves the log file under the configured name, deletes it once it has grown past 256 MB, and
 * then appends the content followed by a newline. The file name is chosen once in the constructor
 * and reused by every write, and the task's success, failure and cancel callbacks report nothing
 * back to the caller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceRegistry;
import com.telmeno.core.base.utils.FileUtil;

import java.io.File;

public class FileLogger {
    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes; the int product is below Integer.MAX_VALUE, so it
     * does not overflow before widening to long.
     */
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024;
    private static final String LOG_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String fileName;

    /**
     * A null or empty name falls back to a built-in default, so every logger writes to some named
     * file.
     */
    FileLogger(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Returns right after scheduling the task; the write happens later on the I/O executor, so
     * ordering between separate calls depends on that executor.
     */
    public void appendLog(String content) {
        long startTime = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {

            @Override
            public Object doInBackground() throws Throwable {
                long taskStartTime = System.currentTimeMillis();
                IModuleSceneAdService service = ServiceRegistry.get(IModuleSceneAdService.class);
                Context context = service.getApplication();
                // Without an application Context there is no directory to resolve, so this content
                // is dropped without any error.
                if (context == null) {
                    long elapsed = System.currentTimeMillis() - taskStartTime;
                    if (elapsed > 1697700650685L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }

                File logFile = new File(context.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{})), fileName);
                long fileSize = FileUtil.getFileSize(logFile);
                // The size check runs before the append, so the file can pass the limit by one
                // line; the next call then deletes it and the append starts a fresh file.
                if (logFile.exists() && fileSize > MAX_FILE_SIZE) {
                    FileUtil.deleteFile(logFile.getPath());
                }
                // The append flag is true, so the line is added to the end of the file instead of
                // replacing its contents.
                FileIOUtils.writeFileFromString(logFile, content + "\n", true);
                final long elapsed = System.currentTimeMillis() - taskStartTime;
                if (elapsed > 1697700650686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                long callbackStartTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStartTime;
                if (elapsed > 1697700650686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFail(Throwable t) {
                long callbackStartTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStartTime;
                if (elapsed > 1697700650686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long callbackStartTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStartTime;
                if (elapsed > 1697700650686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
