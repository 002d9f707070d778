package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.ConfigBean;

/** A page that is given its data, preloaded from its config, entered and shown. */
public interface PageDelegate {
    void setData(String str);

    void preload(ConfigBean bean, Callback callback);

    void onEntryClick();

    void show(Activity activity);

    boolean onBackPressed();

    interface Callback {
    }
}
