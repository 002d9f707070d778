/*
 * Maps a download's file size in bytes to a bucket id from 1 to 5, ignoring the origin, task name
 * and path it is given.
 */
package unnamed;

public class SizeClassifier implements DownloadGuard.TaskIdResolver {

    //1M
    private static final long ONE_MB = 1024 * 1024;
    //5M
    private static final long FIVE_MB = ONE_MB * 5;
    //50M
    private static final long FIFTY_MB = FIVE_MB * 10;
    //100M
    private static final long HUNDRED_MB = FIVE_MB * 20;


    /**
     * Each boundary is an exclusive upper limit: 1048576, 5242880, 52428800 and 104857600 bytes.
     * For example, 3000000 bytes gives id 2, exactly 1048576 gives 2, and a negative size gives 1.
     */
    @Override
    public int resolveId(int resFrom, String taskName, String filePath, long fileSize) {
        int taskId = 0;
        if (fileSize < ONE_MB) {
            taskId = 1;
        } else if (fileSize < FIVE_MB) {
            taskId = 2;
        } else if (fileSize < FIFTY_MB) {
            taskId = 3;
        } else if (fileSize < HUNDRED_MB) {
            taskId = 4;
        } else {
            taskId = 5;
        }
        return taskId;
    }
}
