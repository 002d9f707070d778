/*
 * Wraps one AdWorker and routes every ad event it raises through a single inner listener, which
 * forwards each event first to the optional external listener and then to every listener added
 * through addListener, in the order they were added. Loading goes through the AdPreloadManager
 * singleton first. Only when it reports no cache is the worker's own load posted to the main
 * thread through MainThreadRunner. The paused flag is the only state the two loading paths share:
 * loadAd clears it, loadWithPushCache sets it, and isPaused reads it. Starting, stopping, showing
 * and tracking pass straight to the worker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.ResultCallback;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Description: AdWorkerWrapper 对 AdWorker 的封装
 */
public class AdWorkerWrapper {

    /**
     * 额外注册的广告监听
     */
    private final List<IAdListener2> listeners = new CopyOnWriteArrayList<>();

    /**
     * Built once in the full constructor with the inner listener, so every event from this worker
     * passes through the fan-out below.
     */
    private final AdWorker adWorker;

    /**
     * Set to false by loadAd and to true by loadWithPushCache, before either starts its preload;
     * reloadAd leaves it unchanged.
     */
    private boolean paused = false;

    /**
     * Read again on every event rather than captured, so a listener swapped in by
     * setExternalListener gets the next callback; while null it is skipped.
     */
    private IAdListener2 externalListener;

    /**
     * Uses a fresh default AdWorkerParams and no external listener.
     */
    public AdWorkerWrapper(Context context, @NonNull SceneAdRequest adRequest) {
        this(context, adRequest, new AdWorkerParams(), null);
    }

    /**
     * Same as the full constructor but with no external listener.
     */
    public AdWorkerWrapper(Context context, @NonNull SceneAdRequest adRequest
            , AdWorkerParams params) {
        this(context, adRequest, params, null);
    }

    /**
     * The listener must exist before the AdWorker is created, because it is passed into the
     * AdWorker constructor; the adWorker field is assigned only after that.
     */
    public AdWorkerWrapper(Context context, @NonNull SceneAdRequest adRequest
            , AdWorkerParams params, IAdListener2 externalListener) {
        // 用于后续的事件处理
        this.externalListener = externalListener;
        // 统一处理监听事件
        IAdListener2 innerAdListener = new IAdListener2() {

            // Every forwarding callback follows this order: external listener first, then the
            // registered listeners; a listener that throws stops delivery to those after it.
            @Override
            public void onAdClicked() {
                if (AdWorkerWrapper.this.externalListener != null) {
                    AdWorkerWrapper.this.externalListener.onAdClicked();
                }
                // The copy-on-write list iterates over a snapshot, so a listener added during
                // dispatch is first called on the next event.
                for (IAdListener listener : listeners) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (AdWorkerWrapper.this.externalListener != null) {
                    AdWorkerWrapper.this.externalListener.onAdClosed();
                }
                for (IAdListener listener : listeners) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdExtraReward(com.telmeno.core.adcore.core.bean.ExtraRewardInfo info) {

            }

            @Override
            public void onAdFailed(String errMessage) {
                // Writes a log entry through LogUtils.e that includes the worker's position id,
                // before the error message is forwarded unchanged.
                LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AdWorkerWrapper.this.adWorker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdWorkerWrapper.this.externalListener != null) {
                    AdWorkerWrapper.this.externalListener.onAdFailed(errMessage);
                }
                for (IAdListener listener : listeners) {
                    listener.onAdFailed(errMessage);
                }
            }

            @Override
            public void onAdLoaded() {
                // Logs with the position id in the same way before the load is reported to the
                // listeners.
                LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AdWorkerWrapper.this.adWorker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdWorkerWrapper.this.externalListener != null) {
                    AdWorkerWrapper.this.externalListener.onAdLoaded();
                }
                for (IAdListener listener : listeners) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorinfo) {
                if (AdWorkerWrapper.this.externalListener != null) {
                    AdWorkerWrapper.this.externalListener.onAdShowFailed(errorinfo);
                }
                for (IAdListener2 listener : listeners) {
                    listener.onAdShowFailed(errorinfo);
                }
            }

            @Override
            public void onAdShowFailed() {

            }

            @Override
            public void onAdShowed() {
                if (AdWorkerWrapper.this.externalListener != null) {
                    AdWorkerWrapper.this.externalListener.onAdShowed();
                }
                for (IAdListener listener : listeners) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onRewardFinish() {
                if (AdWorkerWrapper.this.externalListener != null) {
                    AdWorkerWrapper.this.externalListener.onRewardFinish();
                }
                for (IAdListener listener : listeners) {
                    listener.onRewardFinish();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdWorkerWrapper.this.externalListener != null) {
                    AdWorkerWrapper.this.externalListener.onSkippedVideo();
                }
                for (IAdListener listener : listeners) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onStimulateFail(ErrorInfo errorInfo) {
                if (AdWorkerWrapper.this.externalListener != null) {
                    AdWorkerWrapper.this.externalListener.onStimulateFail(errorInfo);
                }
                for (IAdListener2 listener : listeners) {
                    listener.onStimulateFail(errorInfo);
                }
            }

            @Override
            public void onStimulateSuccess() {
                if (AdWorkerWrapper.this.externalListener != null) {
                    AdWorkerWrapper.this.externalListener.onStimulateSuccess();
                }
                for (IAdListener listener : listeners) {
                    listener.onStimulateSuccess();
                }
            }

            @Override
            public void onVideoFinish() {
                if (AdWorkerWrapper.this.externalListener != null) {
                    AdWorkerWrapper.this.externalListener.onVideoFinish();
                }
                for (IAdListener listener : listeners) {
                    listener.onVideoFinish();
                }
            }
        };
        // All callbacks from the worker reach this wrapper's listeners only through
        // innerAdListener.
        this.adWorker = new AdWorker(context, adRequest, params, innerAdListener);
    }

    public void addListener(IAdListener2 listener) {
        // There is no duplicate check: adding the same listener twice means it receives each event
        // twice.
        this.listeners.add(listener);
    }

    public void start() {
        adWorker.start();
    }

    public void stop() {
        adWorker.stop();
    }

    public AdViewBase<?> getAdData() {
        // Returns the worker's native ad data as-is, typed as AdViewBase<?>.
        return adWorker.getNativeAdData();
    }

    public String getAdUnitId() {
        return adWorker.getPositionId();
    }
    public AdWorkerParams getParams() {
        return adWorker.getParams();
    }

    public AdLoader getLoader() {
        // Returns the loader the worker reports as having succeeded.
        return adWorker.getSucceedLoader();
    }

    public boolean isPaused() {
        return this.paused;
    }

    /**
     * 加载广告数据
     */
    public void loadAd() {
        // Cleared before the preload so that isPaused is already false while the request is
        // pending.
        paused = false;

        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                adWorker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 先交给预加载管理处理，没有结果时再在主线程加载
        AdPreloadManager.getInstance().preload(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean hasCache) {
                // A true result ends here after logging; only a false result leads to a load from
                // this wrapper.
                if (hasCache) {
                    LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adWorker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adWorker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Runs adWorker.load through MainThreadRunner rather than on the thread that
                    // delivers the preload result.
                    MainThreadRunner.run(adWorker::load);
                }
            }
        });

    }

    /**
     * 直接加载广告数据
     */
    public void reloadAd() {
        // Skips AdPreloadManager and the paused flag entirely and calls load on the calling
        // thread.
        adWorker.load();
    }

    public void loadWithPushCache() {
        // Set before the preload, so isPaused already returns true while the push-cache request is
        // pending.
        paused = true;

        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                adWorker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 先交给预加载管理处理，没有结果时再在主线程加载
        AdPreloadManager.getInstance().preload(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean hasCache) {
                if (hasCache) {
                    LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adWorker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adWorker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Same no-cache path as loadAd, except that loadPushCacheSafe is run instead
                    // of load.
                    MainThreadRunner.run(adWorker::loadPushCacheSafe);
                }
            }
        });

    }

    public void setExternalListener(IAdListener2 externalListener) {
        // Replaces any listener given to the constructor; passing null stops external forwarding.
        this.externalListener = externalListener;
    }

    public void showAd(Activity activity) {
        adWorker.show(activity);
    }

    public void trackGet() {
        adWorker.trackMGet();
    }

    public void trackPrepare() {
        adWorker.trackMPrepare();
    }
}
