package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * A loader whose network loads with an activity (Meishu): it finds the activity before the load and keeps the network's
 * last error for the failure it reports.
 */
public abstract class ActivityAdLoader extends AdLoader {
    protected Activity activity;
    protected int lastErrorCode;
    protected String errorMessage;

    public ActivityAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                            AdWorkerParams params, String sceneAdId) {
        super(context, source, item, listener, params, sceneAdId);
    }

    /** Finds the activity to load with (the context's, else the one on top); without one the load fails to the next loader. */
    protected boolean checkActivity() {
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        if (activity == null) {
            loadNext();
            loadFailStat("no activity");
            return false;
        }
        return true;
    }
}
