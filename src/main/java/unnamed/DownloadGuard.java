/*
 * Static checks run before a download starts, each reporting through MessageSnapshotFlow. Every
 * report method returns true only when it has pushed a snapshot, which the caller can take as the
 * sign that the task is already handled, and false when it pushed nothing. The checks cover a task
 * that is still running, a target file that already exists, and another running task that writes
 * to the same temporary path. The class also holds an application context that stays null until
 * setAppContext stores one.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;

import java.io.File;
import java.io.IOException;

public class DownloadGuard {
    /**
     * Shared by all callers. It is null until setAppContext runs, and a later call replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public interface DatabaseProvider {
        FileDownloadDatabase getDatabase();
    }

    public interface FileChecker {
        FileDownloadOutputStream create(File file) throws IOException;

        boolean isReady();
    }

    public interface KeyResolver {
        int resolveKey(int keyByUrlAndPath, String url, String path, boolean pathAsDirectory);

        int resolveName(String url, String path, boolean pathAsDirectory);
    }

    public static interface StreamOpener {
        FileDownloadConnection open(String path) throws IOException;
    }

    public interface TaskIdResolver {
        int resolveId(int newId, String originUrl, String currentUrl, long contentLength);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Uses the monitor to see whether the model is still downloading. If so, it sends a warning
     * snapshot with the model's current soFar and total bytes and the reuse flag. Otherwise it
     * returns false and sends nothing.
     */
    public static boolean reportAlreadyDownloaded(int id, FileDownloadModel downloadModel, IThreadPoolMonitor taskMonitor, boolean reuse) {
        if (taskMonitor.isDownloading(downloadModel)) {
            MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchWarn(id, downloadModel.getSoFar(), downloadModel.getTotal(), reuse));
            return true;
        }
        return false;
    }

    /**
     * When reuse is true it returns false before looking at the disk. A null path or a file that
     * does not exist also gives false. Only an existing file produces the can-reuse snapshot,
     * which carries destinationMatches.
     */
    public static boolean reportExistingFile(int id, String path, boolean reuse, boolean destinationMatches) {
        if (reuse) {
            return false;
        }
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchCanReusedOldFile(id, file, destinationMatches));
                return true;
            }
        }
        return false;
    }

    /**
     * Both startUrl and absolutePath must be non-null, or no lookup happens. The monitor is given
     * this task's id, and a result of 0 is read as no conflicting task. Any other result goes into
     * the PathConflictException sent as this task's error snapshot, together with soFar.
     */
    public static boolean reportPathConflict(int id, long soFar, String absolutePath, String startUrl, IThreadPoolMonitor taskMonitor) {
        if (startUrl != null && absolutePath != null) {
            int conflictId = taskMonitor.findRunningTaskIdBySameTempPath(absolutePath, id);
            if (conflictId != 0) {
                MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchException(id, soFar, new PathConflictException(conflictId, absolutePath, startUrl)));
                return true;
            }
        }
        return false;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }
}
