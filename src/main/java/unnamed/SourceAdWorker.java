/*
 * Ad worker that adds nothing of its own: its constructor passes the context, ad source, position
 * config, listener, worker parameters and a string straight to RecyclerFeedAd.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class SourceAdWorker extends RecyclerFeedAd {
    public SourceAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String value) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, value);
    }
}
