/*
 * Bridges FileDownloader lifecycle callbacks to a shared TaskManager, keyed by task id. A pending
 * task has its record, supplied by the subclass through findTaskRecord, handed to the manager.
 * Start, retry and pending push the task status, and progress pushes byte counts. Completion,
 * error and pause all end the task the same way: they store the final status, take the record back
 * from the manager and cancel its notification. Subclasses can skip tasks through shouldIgnore and
 * keep the notification through isAlreadyHandled.
 */
package unnamed;

public abstract class TaskDownloadListener extends com.liulishuo.filedownloader.FileDownloadListener {

    /**
     * Set once in the constructor, never null, and exposed through getHelper.
     */
    private final TaskManager helper;

    public TaskDownloadListener(TaskManager helper) {
        // Checked up front because every callback path dereferences the manager.
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = helper;
    }

    @Override
    protected void blockComplete(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
    }

    @Override
    protected void completed(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
        completeTask(baseDownloadTask);
    }

    @Override
    protected void error(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask, Throwable throwable) {
        // Errors and pauses go through the same path as success, so the notification is cancelled
        // in each case.
        completeTask(baseDownloadTask);
    }

    @Override
    protected void paused(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
        completeTask(baseDownloadTask);
    }

    @Override
    protected void pending(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
        // clearTask runs before updateStatus, so the record is handed over before the first status
        // push for this task.
        clearTask(baseDownloadTask);
        updateStatus(baseDownloadTask);
    }

    @Override
    protected void progress(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
        updateProgress(baseDownloadTask, soFarBytes, totalBytes);
    }

    @Override
    protected void retry(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask, Throwable throwable, int soFarBytes, int totalBytes) {
        // The super call keeps the base listener's handling, and the status push follows it.
        super.retry(baseDownloadTask, throwable, soFarBytes, totalBytes);
        updateStatus(baseDownloadTask);
    }

    @Override
    protected void started(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
        super.started(baseDownloadTask);
        updateStatus(baseDownloadTask);
    }

    @Override
    protected void warn(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
    }

    public void clearTaskById(int taskId) {
        // Id 0 returns without a lookup; any other id is cleared only while the task is still in
        // the global FileDownloadList.
        if (taskId == 0) {
            return;
        }
        com.liulishuo.filedownloader.BaseDownloadTask.IRunningTask ksTaskList = com.liulishuo.filedownloader.FileDownloadList.getImpl().get(taskId);
        if (ksTaskList != null) {
            com.liulishuo.filedownloader.BaseDownloadTask downloadTask = ksTaskList.getOrigin();
            clearTask(downloadTask);
        }
    }

    public void clearTask(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
        if (!shouldIgnore(baseDownloadTask)) {
            // A null record from the subclass means nothing is handed to the manager.
            NotificationProgress record = findTaskRecord(baseDownloadTask);
            if (record != null) {
                helper.add(record);
            }
        }
    }

    public void completeTask(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
        if (!shouldIgnore(baseDownloadTask)) {
            int id = baseDownloadTask.getId();
            int status = baseDownloadTask.getStatus();
            // Status is stored before removal, so the final state is recorded even when no record
            // exists for this id.
            helper.setStatus(id, status);
            NotificationProgress record = helper.remove(id);
            // When the subclass reports the task as already handled, the removed record is dropped
            // without cancelling its notification.
            if (!isAlreadyHandled(baseDownloadTask, record)) {
                if (record != null) {
                    record.cancelNotification();
                }
            }
        }
    }

    protected abstract NotificationProgress findTaskRecord(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask);

    /**
     * The default handles every task; an override returning true skips the task in every callback
     * path.
     */
    protected boolean shouldIgnore(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
        return false;
    }

    /**
     * The default returns false, so completeTask cancels the notification of any non-null record.
     */
    protected boolean isAlreadyHandled(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask, NotificationProgress record) {
        return false;
    }

    public TaskManager getHelper() {
        return helper;
    }

    public void updateStatus(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
        if (!shouldIgnore(baseDownloadTask)) {
            helper.setStatus(baseDownloadTask.getId(), baseDownloadTask.getStatus());
        }
    }

    public void updateProgress(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
        if (!shouldIgnore(baseDownloadTask)) {
            // Byte counts come from the task's small-file getters and are sent, with the task id,
            // to the manager's resize.
            helper.resize(baseDownloadTask.getId(), baseDownloadTask.getSmallFileSoFarBytes(), baseDownloadTask.getSmallFileTotalBytes());
        }
    }
}
