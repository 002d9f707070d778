package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import unnamed.AdCallback;
import unnamed.AdListenerBroadcaster;
import unnamed.AdLoaderFactory;
import unnamed.AdLoaderFactory2;
import unnamed.AdLoaderFactory3;
import unnamed.AdViewBase;
import unnamed.AltAdLoaderFactory;

/**
 * Loads and shows the ads of one position: fetches the position's config, makes a loader for each of its items through the
 * networks' factories, chains them in the config's order and loads the first; the loader that loads is the one shown.
 * The callers call its members by their short names: o0 position id, n0 params, s0 the loader that loaded, U its native ad
 * data, e1 load, C1 show, N/P start/stop.
 */
public class AdWorker {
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

    public void N() {
        if (succeedLoader != null) {
            succeedLoader.resume();
        }
    }

    public void P() {
        if (succeedLoader != null) {
            succeedLoader.stop();
        }
    }

    public AdViewBase<?> U() {
        return succeedLoader != null ? succeedLoader.getNativeAdData() : null;
    }

    public String o0() {
        return request.getPositionId();
    }

    public AdWorkerParams n0() {
        return params;
    }

    public AdLoader s0() {
        return succeedLoader;
    }

    public void e1() {
        succeedLoader = null;
        PositionConfigRequest.fetch(context, o0(), new AdCallback() {
            @Override
            public void onSuccess(PositionConfigBean config) {
                AdLoader first = config != null ? createLoaders(config) : null;
                if (first == null) {
                    listener.onAdFailed(o0() + " has no loader");
                } else {
                    first.load();
                }
            }

            @Override
            public void onError(int code, String message) {
                listener.onAdFailed(code + " " + message);
            }
        });
    }

    /** No push cache is held: loads as {@link #e1()} does. */
    public void loadPushCacheSafe() {
        e1();
    }

    public void C1(Activity activity) {
        if (succeedLoader != null) {
            succeedLoader.show(activity);
        } else {
            listener.onAdShowFailed(new ErrorInfo(-1, o0() + " has no loaded ad"));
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
        for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
            LoaderListener itemListener = new LoaderListener();
            AdLoader loader = createLoader(new AdSource(item.getSourceType()), item, itemListener);
            if (loader == null) {
                continue;
            }
            itemListener.loader = loader;
            if (last == null) {
                first = loader;
            } else {
                last.setNextLoader(loader);
            }
            last = loader;
        }
        return first;
    }

    private AdLoader createLoader(AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener itemListener) {
        String sceneAdId = o0();
        AdLoader loader = AdLoaderFactory.createAdLoader(context, source, item, itemListener, params, sceneAdId);
        if (loader == null) {
            loader = AdLoaderFactory2.createLoader(context, source, item, itemListener, params, sceneAdId);
        }
        if (loader == null) {
            loader = AdLoaderFactory3.createAdLoader(context, source, item, itemListener, params, sceneAdId);
        }
        if (loader == null) {
            loader = AltAdLoaderFactory.createAltAdLoader(context, source, item, itemListener, params, sceneAdId);
        }
        return loader;
    }

    /** Hands a loader's events on to the worker's listener, and keeps the loader that loaded. */
    private class LoaderListener extends AdListenerBroadcaster {
        AdLoader loader;

        LoaderListener() {
            super(listener, null);
        }

        @Override
        public void onAdLoaded() {
            succeedLoader = loader;
            super.onAdLoaded();
        }
    }
}
