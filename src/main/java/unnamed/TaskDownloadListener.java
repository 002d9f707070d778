package unnamed;

public abstract class TaskDownloadListener extends com.liulishuo.filedownloader.FileDownloadListener {

    private final TaskHelper helper;

    public TaskDownloadListener(TaskHelper helper) {
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = helper;
    }

    @Override
    protected void a(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
    }

    @Override
    protected void b(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
        completeTask(baseDownloadTask);
    }

    @Override
    protected void error(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask, Throwable throwable) {
        completeTask(baseDownloadTask);
    }

    @Override
    protected void f(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
        completeTask(baseDownloadTask);
    }

    @Override
    protected void g(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
        clearTask(baseDownloadTask);
        updateStatus(baseDownloadTask);
    }

    @Override
    protected void h(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
        updateProgress(baseDownloadTask, soFarBytes, totalBytes);
    }

    @Override
    protected void retry(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask, Throwable throwable, int soFarBytes, int totalBytes) {
        super.retry(baseDownloadTask, throwable, soFarBytes, totalBytes);
        updateStatus(baseDownloadTask);
    }

    @Override
    protected void j(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
        super.j(baseDownloadTask);
        updateStatus(baseDownloadTask);
    }

    @Override
    protected void k(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
    }

    public void clearTaskById(int taskId) {
        if (taskId == 0) {
            return;
        }
        com.liulishuo.filedownloader.BaseDownloadTask.IRunningTask ksTaskList = com.liulishuo.filedownloader.k.j().h(taskId);
        if (ksTaskList != null) {
            com.liulishuo.filedownloader.BaseDownloadTask downloadTask = ksTaskList.getOrigin();
            clearTask(downloadTask);
        }
    }

    public void clearTask(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
        if (!shouldIgnore(baseDownloadTask)) {
            TaskRecord record = findTaskRecord(baseDownloadTask);
            if (record != null) {
                helper.add(record);
            }
        }
    }

    public void completeTask(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
        if (!shouldIgnore(baseDownloadTask)) {
            int id = baseDownloadTask.getId();
            int status = baseDownloadTask.getStatus();
            helper.updateStatus(id, status);
            TaskRecord record = helper.getRecord(id);
            if (!isAlreadyHandled(baseDownloadTask, record)) {
                if (record != null) {
                    record.finish();
                }
            }
        }
    }

    protected abstract TaskRecord findTaskRecord(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask);

    protected boolean shouldIgnore(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
        return false;
    }

    protected boolean isAlreadyHandled(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask, TaskRecord record) {
        return false;
    }

    public TaskHelper getHelper() {
        return helper;
    }

    public void updateStatus(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask) {
        if (!shouldIgnore(baseDownloadTask)) {
            helper.updateStatus(baseDownloadTask.getId(), baseDownloadTask.getStatus());
        }
    }

    public void updateProgress(com.liulishuo.filedownloader.BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
        if (!shouldIgnore(baseDownloadTask)) {
            helper.updateProgress(baseDownloadTask.getId(), baseDownloadTask.getSmallFileSoFarBytes(), baseDownloadTask.getSmallFileTotalBytes());
        }
    }
}
