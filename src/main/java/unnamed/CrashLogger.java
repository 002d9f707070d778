/*
 * Writes crash details to local files in debug mode. reportCrash sets up Bugly through BuglyUtils
 * with the app version, device model, model string and id, and registers an extra-info provider.
 * On each crash callback in a debug build, the provider joins error type, message and stack into
 * one text. It saves that text through MediaStore into Downloads on Android Q and later, or as a
 * plain file under external storage on older versions. One shared instance is reached through
 * getInstance.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.IdProvider;
import com.syvetor.basis.utils.SystemUtils;
import com.syvetor.bugly.BuglyUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

/**
 * 崩溃日志记录器
 */
public class CrashLogger {

    private static final int BUFFER_SIZE = 524288;

    /**
     * The JVM creates INSTANCE once, when getInstance first touches this holder class, so no
     * explicit locking is needed.
     */
    private static class Holder {
        private static final CrashLogger INSTANCE = new CrashLogger();
    }

    public static CrashLogger getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Places the file under Downloads, then APP_DIR, then a subfolder, and puts the current time
     * in milliseconds in the name so each crash gets its own file. Nothing is written when
     * MediaStoreUtils returns a null Uri. Any exception is swallowed so a failure here does not
     * propagate back into the crash callback.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void saveToDownloads(String throwable) {
        String relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigKeys2.APP_DIR
                + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Uri uri = MediaStoreUtils.createDownloadUri(fileName, fileName, relativePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (uri != null) {
                ContentResolver contentResolver = AppContext.getContext().getContentResolver();
                OutputStream os = contentResolver.openOutputStream(uri);
                // The writer buffers the content Uri's stream and encodes as UTF-8; closing it in
                // the finally block also closes the underlying stream.
                OutputStreamWriter writer = new OutputStreamWriter(new BufferedOutputStream(os), StandardCharsets.UTF_8);
                try {
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(throwable);
                    writer.flush();
                } catch (IOException e) {
                } finally {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a path under the external storage root, inside APP_DIR and a subfolder, with a
     * millisecond timestamp in the file name. It makes sure the file exists and opens it in append
     * mode. Matches of a decoded regular expression are turned into newlines before writing. Any
     * exception is swallowed.
     */
    private void saveToStorageFile(String throwable) {
        try {
            String filePathName = Environment.getExternalStorageDirectory() + File.separator
                    + ConfigKeys2.APP_DIR + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(filePathName);
            FileUtils.createOrExistsFile(file);
            FileOutputStream os = new FileOutputStream(file, true);
            writeLog(os, throwable.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            os.flush();
            os.close();
        } catch (Exception e) {
        }
    }

    /**
     * A null text writes nothing. The writer is flushed but left open, because the caller owns and
     * closes the stream.
     */
    private void writeLog(OutputStream os, String throwable) throws IOException {
        if (throwable == null) {
            return;
        }
        String outputCharset = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uses the system property's value as the separator and falls back to a plain newline when
        // the property is absent.
        String LINE_SEPARATOR = outputCharset == null ? "\n" : outputCharset;
        OutputStreamWriter writer = new OutputStreamWriter(os, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(LINE_SEPARATOR);
        writer.write(throwable);
        writer.flush();
    }

    /**
     * Passes the stat URL, app version name, Build.MODEL, the given model and id, and the debug
     * flag to BuglyUtils. The callback returns null, so no extra key-value data is attached to
     * crash reports.
     */
    public void reportCrash(String statUrl, String model, String sAndroidId) {
        BuglyUtils.initBugly(AppContext.getContext(), statUrl, SystemUtils.getVersionName(AppContext.getContext()), Build.MODEL, model, sAndroidId, IdProvider.isDebug(), new BuglyUtils.CrashExtraProvider() {
            @Override
            public Map<String, String> provideExtraInfo(int crashType, String errorType, String errorMessage, String errorStack) {
                // Files are written only when IdProvider reports debug mode; in other builds the
                // callback does nothing but return null.
                if (IdProvider.isDebug()) {
                    String infoContent = errorType + "\n" + errorMessage + "\n" + errorStack + "\n";
                    //存储到本地文件系统
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveToDownloads(infoContent);
                    } else {
                        saveToStorageFile(infoContent);
                    }
                }
                return null;
            }
        });
    }

}
