/*
 * PageDelegate that does nothing: data, preload, clicks and show are ignored, and back presses are
 * reported as not handled.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.ConfigBean;

/**
 * 自定义空回调
 */
public class NoOpCallback implements PageDelegate {

    @Override
    public void setData(String str) {
    }

    /**
     * The callback is never invoked, so a caller waiting on preload gets no result.
     */
    @Override
    public void preload(ConfigBean bean, PageDelegate.Callback callback) {
    }

    @Override
    public void onEntryClick() {
    }

    @Override
    public void show(final Activity activity) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
