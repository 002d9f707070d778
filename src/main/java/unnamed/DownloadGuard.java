package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.B;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

public class DownloadGuard {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public interface DatabaseProvider {
        com.liulishuo.filedownloader.database.a getDatabase();
    }

    public interface FileChecker {
        FileCheckResult create(File file) throws IOException;

        boolean isReady();
    }

    public interface KeyResolver {
        int resolveKey(int keyByUrlAndPath, String url, String path, boolean pathAsDirectory);

        int resolveName(String url, String path, boolean pathAsDirectory);
    }

    public static interface StreamOpener {
        FileStream open(String path) throws IOException;
    }

    public interface TaskIdResolver {
        int resolveId(int newId, String originUrl, String currentUrl, long contentLength);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean reportAlreadyDownloaded(int id, FileDownloadModel downloadModel, B taskMonitor, boolean reuse) {
        if (taskMonitor.a(downloadModel)) {
            com.liulishuo.filedownloader.message.c.a().b(com.liulishuo.filedownloader.message.d.d(id, downloadModel.j(), downloadModel.n(), reuse));
            return true;
        }
        return false;
    }

    public static boolean reportExistingFile(int id, String path, boolean reuse, boolean destinationMatches) {
        if (reuse) {
            return false;
        }
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                com.liulishuo.filedownloader.message.c.a().b(com.liulishuo.filedownloader.message.d.a(id, file, destinationMatches));
                return true;
            }
        }
        return false;
    }

    public static boolean reportPathConflict(int id, long soFar, String absolutePath, String startUrl, B taskMonitor) {
        if (startUrl != null && absolutePath != null) {
            int conflictId = taskMonitor.b(absolutePath, id);
            if (conflictId != 0) {
                com.liulishuo.filedownloader.message.c.a().b(com.liulishuo.filedownloader.message.d.b(id, soFar, new PathConflictException(conflictId, absolutePath, startUrl)));
                return true;
            }
        }
        return false;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }
}
