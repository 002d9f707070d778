/*
 * Picks an AdLoader for an ad source and position. It returns a NativeAdLoader only when the
 * source type equals one decoded constant and the position's ad type is 1, and null in every other
 * case.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory4 {
    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                          IAdListener listener, AdWorkerParams params,String replacedSessionId){
        long s1_time = System.currentTimeMillis();
        // A null source becomes an empty type and a null position becomes -1, so neither input
        // throws; both then fall through to a null result.
        String source = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem !=null ? positionConfigItem.getAdType() : -1 ;
        AdLoader adLoader = null;
        if (source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (adType == 1) {
                adLoader = new NativeAdLoader(context, adSource, positionConfigItem, listener, params,replacedSessionId);
            }
        }

        long s1_time_end=System.currentTimeMillis();
        // Prints the elapsed time only when it exceeds the fixed constant; the returned loader is
        // unaffected.
        if (s1_time_end-s1_time>1697700650033L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adLoader;
    }
}
