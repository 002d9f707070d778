package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.cache.AdStatisticsCache;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.sigmobcore.SigmobSource;
import com.telmeno.core.statistics.StatisticsReporter;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import unnamed.AdCallback;
import unnamed.AdEcpmTracker;
import unnamed.AdListenerBroadcaster;
import unnamed.AdLoaderFactory;
import unnamed.AdLoaderFactory2;
import unnamed.AdLoaderFactory3;
import unnamed.AdReportStrategy;
import unnamed.AdStatisticsReporter;
import unnamed.AdViewBase;
import unnamed.AltAdLoaderFactory;
import unnamed.ArpuTracker;
import unnamed.CountTracker;
import unnamed.EcpmReporter;

/**
 * Loads and shows the ads of one position: fetches the position's config, makes a loader for each of its items through the
 * networks' factories (each with its network's source), chains them in the config's order and loads the first through its
 * network's pool; the loader that loads is the one shown. Each loader's load, show, click and close go to the statistics.
 */
public class AdWorker {
    /** The reports of each shown ad, whose values go to the SDK's statistics hook under the report's type. */
    private static final List<AdReportStrategy> SHOW_REPORTS = Arrays.asList(ArpuTracker.getInstance(), new AdEcpmTracker(),
            new EcpmReporter(), new CountTracker());

    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private final IAdListener2 listener;
    private AdLoader succeedLoader;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener2 listener) {
        this.context = context;
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public void start() {
        if (succeedLoader != null) {
            succeedLoader.resume();
        }
    }

    public void stop() {
        if (succeedLoader != null) {
            succeedLoader.stop();
        }
    }

    public AdViewBase<?> getNativeAdData() {
        return succeedLoader != null ? succeedLoader.getNativeAdData() : null;
    }

    public String getPositionId() {
        return request.getPositionId();
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public AdLoader getSucceedLoader() {
        return succeedLoader;
    }

    public void load() {
        succeedLoader = null;
        PositionConfigRequest.fetch(context, getPositionId(), new AdCallback() {
            @Override
            public void onSuccess(PositionConfigBean config) {
                AdLoader first = config != null ? createLoaders(config) : null;
                if (first == null) {
                    listener.onAdFailed(getPositionId() + " has no loader");
                } else {
                    first.loadInPool();
                }
            }

            @Override
            public void onError(int code, String message) {
                listener.onAdFailed(code + " " + message);
            }
        });
    }

    /** No push cache is held: loads as {@link #load()} does. */
    public void loadPushCacheSafe() {
        load();
    }

    public void show(Activity activity) {
        if (succeedLoader != null) {
            succeedLoader.show(activity);
        } else {
            listener.onAdShowFailed(new ErrorInfo(-1, getPositionId() + " has no loaded ad"));
        }
    }

    public void trackMGet() {
    }

    public void trackMPrepare() {
    }

    /** Makes the loaders of the config's items, each one's next the one after it; returns the first. */
    private AdLoader createLoaders(PositionConfigBean config) {
        AdLoader first = null;
        AdLoader last = null;
        if (config.getAdConfig() == null) {
            return null;
        }
        String sessionId = UUID.randomUUID().toString();
        for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
            LoaderListener itemListener = new LoaderListener();
            AdLoader loader = createLoader(item, itemListener);
            if (loader == null) {
                continue;
            }
            itemListener.loader = loader;
            loader.setSessionId(sessionId);
            if (last == null) {
                first = loader;
            } else {
                last.setNextLoader(loader);
            }
            last = loader;
        }
        return first;
    }

    /** Asks the networks' factories in turn, each with its own network's source: GDT, Baidu, CSJ, Sigmob. */
    private AdLoader createLoader(PositionConfigBean.PositionConfigItem item, IAdListener itemListener) {
        String sceneAdId = getPositionId();
        String type = item.getSourceType();
        AdLoader loader = AdLoaderFactory.createAdLoader(context, new GDTSource(type, item.getAppId()), item, itemListener, params,
                sceneAdId);
        if (loader == null) {
            loader = AdLoaderFactory2.createLoader(context, new AdSource(type), item, itemListener, params, sceneAdId);
        }
        if (loader == null) {
            loader = AdLoaderFactory3.createAdLoader(context, new AdSource(type), item, itemListener, params, sceneAdId);
        }
        if (loader == null) {
            loader = AltAdLoaderFactory.createAltAdLoader(context, new SigmobSource(type, item.getAppId(), item.getAppKey()), item,
                    itemListener, params, sceneAdId);
        }
        return loader;
    }

    /**
     * Hands a loader's events on to the worker's listener, and keeps the loader that loaded; reports the events with the
     * loader's statistics, and each shown ad to the cache of shown ads' statistics and the per-show eCPM reports.
     */
    private class LoaderListener extends AdListenerBroadcaster {
        AdLoader loader;

        LoaderListener() {
            super(listener, null);
        }

        @Override
        public void onAdLoaded() {
            succeedLoader = loader;
            loader.leavePool();
            AdStatisticsReporter.reportAdTiming(loader.getStatisticsAdBean());
            super.onAdLoaded();
        }

        @Override
        public void onAdShowed() {
            AdStatisticsReporter.reportAdShow(loader.getStatisticsAdBean(), (String) null, 0, null);
            AdStatisticsCache.getInstance().saveStatisticsBean(loader.getSessionId(), loader.getStatisticsAdBean());
            for (AdReportStrategy strategy : SHOW_REPORTS) {
                strategy.reportAd(loader, value -> StatisticsReporter.getInstance(context).report(strategy.getPriority(), getPositionId(),
                        loader.getPositionId(), loader.getSource().getSourceType(), value));
            }
            super.onAdShowed();
        }

        @Override
        public void onAdClicked() {
            AdStatisticsReporter.reportAdClick(loader.getStatisticsAdBean());
            super.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            AdStatisticsReporter.reportAdClose(loader.getStatisticsAdBean());
            super.onAdClosed();
        }
    }
}
