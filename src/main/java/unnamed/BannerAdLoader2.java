/*
 * Acts as a banner ad loader that does not request an ad itself: loading after init always records
 * a failure with code -100 and passes control to the next loader through loadNext, caching is
 * declined, and showing only makes the banner container held in params visible. Cleanup is left to
 * the base AdLoader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 横幅广告加载器（此版本废弃）
 */
@Deprecated
public class BannerAdLoader2 extends AdLoader {

    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    private AdView adView;

    public BannerAdLoader2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String adPositionStr) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, adPositionStr);
    }

    /**
     * Answers false on every call, so this loader reports its results as not cacheable.
     */
    @Override
    public boolean isSupportCache() {
        long s = System.currentTimeMillis();
        long currentLag = System.currentTimeMillis()- s;
            if(currentLag> 1697700650408L){
            System.out.println(currentLag+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    protected void loadAfterInit() {
        long s = System.currentTimeMillis();
        // The failure is recorded first and loadNext runs right after it, so the loader chain
        // moves on without any ad request being made here.
        loadFailStat(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long currentLag = System.currentTimeMillis()- s;
            if(currentLag> 1697700650408L){
            System.out.println(currentLag+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addBannerToContainer(){
        long s = System.currentTimeMillis();
        params.getBannerContainer().setVisibility(View.GONE);
        params.getBannerContainer().addView(adView, -1, -1);
        long currentLag = System.currentTimeMillis()- s;
            if(currentLag> 1697700650408L){
            System.out.println(currentLag+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cleanup is delegated entirely to AdLoader; nothing specific to this class is released here.
     */
    @Override
    public void destroy() {
        long s = System.currentTimeMillis();
        super.destroy();
        long currentLag = System.currentTimeMillis()- s;
            if(currentLag> 1697700650408L){
            System.out.println(currentLag+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the ad by making the banner container from the worker params visible; the activity
     * argument is not used.
     */
    @Override
    protected void doShow(Activity activity) {
        long s = System.currentTimeMillis();
        params.getBannerContainer().setVisibility(View.VISIBLE);
        long currentLag = System.currentTimeMillis()- s;
            if(currentLag> 1697700650408L){
            System.out.println(currentLag+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
