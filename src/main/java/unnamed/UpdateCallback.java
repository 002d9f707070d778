/*
 * Declares the stages a check reports: start, checking, then one of available, finish, error or
 * cancel.
 */
package unnamed;

/**
 * Callbacks of an update check.
 */
public interface UpdateCallback {

    void onUpdateStart(UpdateInfo request);

    void onUpdateChecking();

    void onUpdateFinish();

    void onUpdateError(Throwable error);

    void onUpdateCancel();

    void onUpdateAvailable(UpdateInfo request);
}
