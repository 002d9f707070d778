/*
 * Loads one Draw-style feed video ad through the TTAdNative SDK and adapts it to the parent
 * loader's native-ad flow. loadAd builds an ad slot and requests draw feed ads. The first returned
 * ad is kept in drawFeedAd and wrapped in a CsjNativeAd stored in nativeAdData before the listener
 * is told the ad loaded; an empty result or an SDK error instead moves on to loadNext and records
 * a failure. doShow, getAdvertisersInformation and destroy all work on drawFeedAd, so the first
 * two rely on a successful load having happened. wrapperRender switches to a VideoDrawStyle render
 * when the params supply a banner container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.VideoDrawStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * Draw 信息流视频广告
 */
@Deprecated
public class DrawFeedNativeAd extends CsjBiddingAdLoader {
    /**
     * Assigned only inside the load callback and null until the SDK delivers at least one ad;
     * doShow and getExtraInfo dereference it without a null check.
     */
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedNativeAd(Context ctx, AdSource adsInfo, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {

        super(ctx, adsInfo, positionConfigItem, adListener, adWorkerParams, requestId);

    }

    /**
     * 通过反射从 SDK 内部对象取出广告信息 JSON
     */
    protected JSONObject getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field declared two levels up the ad object's runtime class hierarchy, so a
        // different SDK class layout raises NoSuchFieldException, which reaches the caller as a
        // Throwable.
        Field temp = drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is not public; without it, get throws IllegalAccessException.
        temp.setAccessible(true);
        Object tempInfo = temp.get(drawFeedAd);
        // getDeclaredMethod searches only the field value's own class, so an inherited method is
        // not found; it is invoked with no arguments.
        Method tempMethod = tempInfo.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object resultJson = tempMethod.invoke(tempInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Throws ClassCastException if the reflected method returns anything other than a
        // JSONObject.
        return (JSONObject) resultJson;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The guard lets destroy run safely after a failed load or when loading never started.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        // The parent is torn down only after the SDK ad has been released.
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null activity only skips this binding; rendering still goes ahead.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Any reflection failure from getExtraInfo passes to the caller unchanged.
        JSONObject tempObject = getExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempObject;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot mADSlot = buildAdSlot();
        createAdNative2().loadDrawFeedAd(mADSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure. As in onError, loadNext is called
                // before the failure stat is recorded.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1697700650453L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used; any further ads in the list are ignored.
                drawFeedAd = ads.get(0);
                applyRequestIds(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                // DrawFeedNativeAd.this passes the outer loader, not the anonymous listener, to
                // the wrapper.
                nativeAdData = new CsjNativeAd(drawFeedAd, adListener, DrawFeedNativeAd.this);
                // The listener is optional; the ad is still stored when no one is listening.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1697700650453L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                loadNext();
                // The stat text is the error code and the SDK message joined by a separator
                // string.
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                Logger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1697700650453L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The slot comes from the same buildAdSlot used by loadAd, so the bid token and the later
        // load describe the same request.
        String mToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mToken;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long startTime = System.currentTimeMillis();
        // The parent's wrapping runs first; if it already produced a VideoDrawStyle, that render
        // is returned as is.
        INativeAdRender resultRender = super.wrapperRender(render);
        if (resultRender instanceof VideoDrawStyle) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700650453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultRender;
        }
        // A null params or a missing banner container leaves the parent's render in place.
        ViewGroup containView = params == null ? null : params.getBannerContainer();
        if (containView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700650453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultRender;
        }
        // The new style replaces resultRender entirely, so any wrapping done by the parent is
        // dropped here.
        VideoDrawStyle videoDrawStyle = new VideoDrawStyle(application, containView);
        if (params.getDrawVideoBtnColors() != null) {
            videoDrawStyle.setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }
        // A text color of 0 is treated as unset, so the value 0 (fully transparent black) can
        // never be applied explicitly.
        if (params.getDrawVideoBtnTextColor() != 0) {
            videoDrawStyle.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoDrawStyle;
    }

}
