/*
 * Forwards each update callback to the UpdateCallback obtained from the builder's params. delegate
 * stays null until setChecker runs, and while it is null every forward is skipped. onUpdateError
 * catches its own failures and only prints them, so no callback exception escapes.
 * onUpdateAvailable also sets up the builder's UpdateInstaller with the request and chooses
 * whether to call create or proceed.
 */
package unnamed;

import android.app.Activity;

/**
 * 代理执行UpdateCallback的方法，回调中抛出的异常交给onUpdateError处理
 */
public final class UpdateCallbackDelegate implements UpdateCallback {

    private UpdateCallback delegate;
    private UpdateBuilder checker;

    @Override
    public void onUpdateStart(UpdateInfo request) {
        try {
            if(delegate != null){
                delegate.onUpdateStart(request);
            }
        } catch (Throwable e) {
            onUpdateError(e);
        }
    }

    /**
     * Must run before onUpdateAvailable; with a null checker, that method's call to
     * getVersionChecker throws, and the exception is routed to onUpdateError.
     */
    public void setChecker(UpdateBuilder checker) {
        this.checker = checker;
        this.delegate = checker.getParams();
    }

    @Override
    public void onUpdateChecking() {
        try {
            if(delegate != null){
                delegate.onUpdateChecking();
            }
        } catch (Throwable e) {
            onUpdateError(e);
        }
    }

    @Override
    public void onUpdateFinish() {
        try {
            if(delegate != null){
                delegate.onUpdateFinish();
            }
        } catch (Throwable e) {
            onUpdateError(e);
        }
    }

    @Override
    public void onUpdateError(Throwable error) {
        // Catches its own failures instead of calling itself, so an error handler that throws
        // cannot recurse.
        try {
            if(delegate != null){
                delegate.onUpdateError(error);
            }
        } catch (Throwable e2){
            e2.printStackTrace();
        }
    }

    @Override
    public void onUpdateCancel() {
        try {
            if(delegate != null){
                delegate.onUpdateCancel();
            }
        } catch (Throwable e) {
            onUpdateError(e);
        }
    }

    @Override
    public void onUpdateAvailable(UpdateInfo request) {
        try {
            if(delegate != null){
                delegate.onUpdateAvailable(request);
            }
            // The installer is given the builder and the request before either branch below uses
            // it.
            UpdateInstaller checker = this.checker.getVersionChecker();
            checker.setBuilder(this.checker);
            checker.setRequest(request);
            Activity context = org.lzh.framework.updatepluginlib.util.a.b().e();
            // The result of create is passed to c.c, and proceed is skipped, only when e.b accepts
            // the context and the check strategy accepts the request; in every other case proceed
            // runs.
            if(org.lzh.framework.updatepluginlib.util.e.b(context)) {
                if (this.checker.getCheckStrategy().accepts(request)) {
                    org.lzh.framework.updatepluginlib.util.c.c(checker.create(context));
                    return;
                }
            }
            checker.proceed();
        } catch (Throwable e){
            onUpdateError(e);
        }
    }
}
