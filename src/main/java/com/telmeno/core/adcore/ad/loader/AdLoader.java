package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdLayFactory;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;

import org.json.JSONObject;

import java.util.Map;

import unnamed.AdLoaderRouter;
import unnamed.AdStatisticsReporter;
import unnamed.AdViewBase;
import unnamed.MainThreadRunner;
import unnamed.HandlerUtils;

/**
 * The loader of one ad of one network (the position config's item): the network adapters extend it.
 * {@link #load()} starts the network's load ({@link #loadAfterInit()}); a position's chain starts each load through its
 * network's pool ({@link #loadInPool()}). A loader that fails calls {@link #loadNext()}, which leaves the pool and goes on to
 * the next item's loader of the position or, after the last, reports the failure to the listener.
 */
public abstract class AdLoader {
    protected static final String AD_LOG_TAG = "AdLoader";
    /** The seconds that an interstitial counts down from: no config gives them. */
    private static final int INTERACTION_COUNTDOWN = 5;
    /** The per-network pools that the loads of the positions' chains go through. */
    private static final AdLoaderRouter ROUTER = new AdLoaderRouter();

    protected final Context context;
    protected final Context application;
    protected final AdSource source;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected IAdListener adListener;
    protected final AdWorkerParams params;
    protected final String sceneAdId;
    protected String positionId;
    protected int positionType;
    protected int adStyle;
    protected int property;
    protected int mutedConfig;
    protected AdViewBase<?> nativeAdData;
    protected StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    protected boolean loadSucceed;
    protected boolean isTimeOut;
    protected String ip;
    protected double winnerPrice;
    protected double secondPrice;
    protected String winNoticeUrl;
    protected String lossNoticeUrl;
    protected AdLoader winnerLoader;
    protected long bestWaiting;
    protected boolean mIsClick;
    protected boolean mIsNotifyShowEvent;
    private AdLoader nextLoader;
    AdLoaderStratifyGroup parentAdLoaderStratifyGroup;
    private String sessionId;
    private double ecpm;
    private int lastFailCode;
    private String lastFailMessage;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                    AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.application = context != null ? context.getApplicationContext() : null;
        this.source = source;
        this.positionConfigItem = item;
        this.adListener = listener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        if (item != null) {
            this.positionId = item.getAdId();
            this.positionType = item.getAdPositionType();
            this.adStyle = item.getAdStyle();
            this.property = item.getProperty();
            mStatisticsAdBean.setAdPosId(sceneAdId);
            mStatisticsAdBean.setPlacementId(positionId);
            mStatisticsAdBean.setAdPositionType(positionType);
            mStatisticsAdBean.setSourceId(source.getSourceType());
        }
    }

    /** Starts this loader's load. */
    public void load() {
        loadAfterInit();
    }

    /** Starts this loader's load through its network's pool; a loader that the full pool turns away fails as a load does. */
    public void loadInPool() {
        if (!ROUTER.selectLoader(this).add(this)) {
            loadFailStat("the pool of " + source.getSourceType() + " is full");
            loadNext();
        }
    }

    /** This loader's load has ended: it leaves its network's pool. */
    public void leavePool() {
        ROUTER.selectLoader(this).remove(this, false);
    }

    /** The network's load, once its SDK is ready. */
    protected abstract void loadAfterInit();

    /** The network's request, after a bid where the loader bids (the bidding bases call it). */
    protected void loadAd() {
    }

    /** A won S2S bid: its price and notice URLs are kept, then the ad of the bid is loaded. */
    protected void onBidSuccess(String bidResponse, double ecpm, String winNoticeUrl, String lossNoticeUrl) {
        setCurADSourceEcpmPrice(ecpm);
        this.winNoticeUrl = winNoticeUrl;
        this.lossNoticeUrl = lossNoticeUrl;
        loadAd();
    }

    protected abstract void doShow(Activity activity);

    /** Shows the loaded ad. */
    public void show(Activity activity) {
        doShow(activity);
    }

    /** The loader to go on to when this one fails. */
    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    /** The layer of loaders that this one loads in, if it was grouped in one. */
    protected AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentAdLoaderStratifyGroup;
    }

    protected void loadFailStat(String msg) {
        loadFailStat(-1, msg);
    }

    protected void loadFailStat(int code, String msg) {
        lastFailCode = code;
        lastFailMessage = msg;
        AdStatisticsReporter.reportAdError(mStatisticsAdBean, new ErrorInfo(code, msg));
    }

    protected void showFailStat(String msg) {
        lastFailMessage = msg;
    }

    /**
     * Goes on to the next loader; after the last one the listener hears of the failure, posted, as the adapters call
     * {@link #loadFailStat} with the reason after this.
     */
    protected void loadNext() {
        leavePool();
        if (nextLoader != null) {
            nextLoader.loadInPool();
        } else if (adListener != null) {
            HandlerUtils.postToMain(() -> adListener.onAdFailed(lastFailCode + " " + lastFailMessage));
        }
    }

    protected void notifyShowFailed(int code, String msg) {
        showFailStat(msg);
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    public AdSource getSource() {
        return source;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfigItem() {
        return positionConfigItem;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The id of the position's load that this loader is part of; its statistics carry it. */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        mStatisticsAdBean.setSessionId(sessionId);
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public double getEcpm() {
        return ecpm;
    }

    protected void setCurADSourceEcpmPrice(double ecpm) {
        this.ecpm = ecpm;
        mStatisticsAdBean.setAdEcpm(ecpm);
    }

    protected double getEcpmByProperty() {
        return ecpm;
    }

    public boolean isLoadSucceed() {
        return loadSucceed;
    }

    protected boolean isBiddingMode() {
        return property == 5;
    }

    protected String makeRewardCallbackUserid() {
        return sceneAdId;
    }

    protected String makeRewardCallbackExtraData() {
        return makeRewardCallbackExtraData(false);
    }

    /** The reward callback's extra data: a JSON object of the position and the scene, URL-encoded if asked. */
    protected String makeRewardCallbackExtraData(boolean encode) {
        String data = new JSONObject(Map.of("positionId", String.valueOf(positionId), "sceneAdId", String.valueOf(sceneAdId))).toString();
        return encode ? Uri.encode(data) : data;
    }

    protected AdSourceType getAdSourceType() {
        return null;
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    protected void setAdvertisersEvent() {
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    protected boolean isVideo() {
        return false;
    }

    public boolean isSupportCache() {
        return false;
    }

    public boolean isShow() {
        return false;
    }

    protected boolean isSupportC2s() {
        return false;
    }

    protected void sendBidReport() {
    }

    protected void sendWinReport() {
    }

    protected void biddingECPMLoss(AdLoader winner) {
        this.winnerLoader = winner;
    }

    protected void biddingECPMWin(AdLoader second) {
    }

    /** Renders the self-render ad data in the position's style into the banner container. */
    protected void renderNativeView() {
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        INativeAdRender render = wrapperRender(NativeAdLayFactory.getNativeAdRender(adStyle, context, container, nativeAdData));
        if (container != null) {
            container.removeAllViews();
            container.addView(render.getAdContainer());
        }
        render.setNativeDate(nativeAdData);
    }

    /** Renders the self-render ad data as an interstitial over the activity, counting down; its close button closes it. */
    protected void renderNativeInteraction(Activity activity) {
        IInteractionAdRender render = wrapperRender(NativeAdLayFactory.getInteractionRender(adStyle, activity, null, nativeAdData));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(render.getAdContainer());
        View close = render.getCloseBtn();
        if (close != null) {
            close.setOnClickListener(v -> {
                dialog.dismiss();
                nativeAdData.reportClose();
            });
        }
        dialog.show();
        render.setNativeDate(nativeAdData);
        tickCountdown(render, dialog, INTERACTION_COUNTDOWN);
    }

    /** Shows the interstitial's countdown, one less each second down to 0, while its dialog shows. */
    private void tickCountdown(IInteractionAdRender render, Dialog dialog, int time) {
        render.renderCountdownTime(time);
        if (time > 0) {
            MainThreadRunner.postDelayed(() -> {
                if (dialog.isShowing()) {
                    tickCountdown(render, dialog, time - 1);
                }
            }, 1000);
        }
    }

    /** Shows a message on screen in debug mode. */
    protected void debugToast(String msg) {
        if (AdConfig2.isDebugMode()) {
            Toast.makeText(application, msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    protected void onResume() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    public void resume() {
        onResume();
    }

    public void stop() {
        onStop();
    }

    public AdViewBase<?> getNativeAdData() {
        return nativeAdData;
    }

    public void destroy() {
        onDestroy();
        nativeAdData = null;
    }
}
