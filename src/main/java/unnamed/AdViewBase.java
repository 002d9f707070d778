/*
 * Wraps an ad data object of type T and lets subclasses supply its title, images, media view and
 * other content through abstract accessors. The report methods pass the matching private notify
 * method to HandlerUtils.dispatchToMain, and each notify method forwards to the listener when one
 * is set. registerView first runs the onRegisterView hook. It then posts reportViewAttached on a
 * main-looper Handler with a 200 ms delay, and that call goes through attachViews, which runs the
 * onRegisterViews hook only on its first call. toJson gathers the subclass accessors into a
 * JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自渲染广告对象的基类
 *
 */
public abstract class AdViewBase<T> {

    /**
     * Decoded once, at class initialization, by StringDecoder.
     */
    protected static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The data object passed to the constructor, kept for subclasses to read.
     */
    protected T data;

    protected IAdListener adListener;

    protected INativeAdRender nativeAdRender;

    protected List<String> clickUrls;

    /**
     * Bound to the main looper, so the delayed attach posted by registerView runs on the main
     * thread. attachViews also clears everything queued on it.
     */
    protected Handler handler;

    /**
     * Becomes true on the first attachViews call and is never reset in this class, so
     * onRegisterViews runs at most once per instance.
     */
    private boolean bound;

    /**
     * Goes through setAdListener. A null listener is allowed because every notify method checks
     * for null before calling it.
     */
    public AdViewBase(T originData, @Nullable IAdListener adListener) {
        this.data = originData;
        this.setAdListener(adListener);
        this.handler = new Handler(Looper.getMainLooper());
        bound = false;
    }

    /**
     * Wraps the single ad view in a one-element click list and hands it to attachViews. It only
     * runs from the delayed post in registerView.
     */
    private void reportViewAttached(View adView, ViewGroup container) {
        long start = System.currentTimeMillis();
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adView);
        attachViews(container, clickViews);
        Logger4.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Elapsed time is printed only when it exceeds the fixed threshold. The same measurement
        // surrounds most methods below.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 视图渲染
     */
    public abstract void render();

    public abstract View getMediaView();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrls();

    public abstract String getTitle();

    public abstract String getButtonText();

    public abstract boolean isVideo();

    public abstract String getPrivacyUrl();

    public abstract String getAdChoicesUrl();

    @DrawableRes
    public abstract int getAdChoicesIconRes();

    /**
     * Does nothing when no listener is set. notifyAdClosed and notifyAdShowed follow the same
     * pattern.
     */
    private void notifyAdClicked() {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClicked();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdClosed() {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdShowed() {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdShowed();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only an IAdListener2 receives the ErrorInfo. A plain IAdListener gets the no-argument
     * callback, and the reason is dropped.
     */
    private void notifyAdShowFailed(ErrorInfo reason) {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(reason);
            } else {
                adListener.onAdShowFailed();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls no listener directly. It passes notifyAdClicked to HandlerUtils.dispatchToMain with
     * false, as do reportClose and reportShow with their own notify methods.
     */
    public void reportClick() {
        long start = System.currentTimeMillis();
        HandlerUtils.dispatchToMain(this::notifyAdClicked, false);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportClose() {
        long start = System.currentTimeMillis();
        HandlerUtils.dispatchToMain(this::notifyAdClosed, false);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportShow() {
        long start = System.currentTimeMillis();
        HandlerUtils.dispatchToMain(this::notifyAdShowed, false);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportShowFailed(ErrorInfo reason) {
        long start = System.currentTimeMillis();
        // The lambda captures reason, so the same ErrorInfo reaches notifyAdShowFailed when the
        // dispatched task runs.
        HandlerUtils.dispatchToMain(() -> {
            notifyAdShowFailed(reason);
        }, false);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //子类绑定到容器view的特殊处理
    protected void onRegisterView(@NonNull ViewGroup container, @NonNull View clickView) {
        // The default hook only measures its own time. A subclass override runs synchronously
        // inside registerView, before the delayed attach is posted.
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void registerView(@NonNull ViewGroup container, @NonNull View adView) {
        long start = System.currentTimeMillis();
        onRegisterView(container, adView);
        // Runs 200 ms later on the main looper. If attachViews is called directly in the meantime,
        // its removeCallbacksAndMessages drops this post, so the hook does not run a second time
        // through this path.
        handler.postDelayed(() -> reportViewAttached(adView, container), 200);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The default is empty. attachViews calls it at most once, with the container and the full
     * click list.
     */
    protected void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> views) {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void attachViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long start = System.currentTimeMillis();
        // Clears every pending callback and message on this handler, including a delayed
        // reportViewAttached from registerView, whether or not this call goes on to bind.
        handler.removeCallbacksAndMessages(null);

        // The first call binds and runs the hook. Later calls, such as a second registerView, only
        // log a warning.
        if (!bound) {
            bound = true;
            onRegisterViews(container, clickViews);

        } else {
            Logger4.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base implementation returns null. getAdvertiser, getAdSource and getAdLabel do the same
     * unless a subclass overrides them.
     */
    public String getCallToAction() {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdvertiser() {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 需要在容器view中添加adChoices图标和点击区域
     */
    protected ViewGroup findAdChoicesContainer(ViewGroup adView) {
        // The base returns null, meaning no container is found, and subclasses override this to
        // supply one.
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    public IAdListener getAdListener() {
        long start = System.currentTimeMillis();
        IAdListener result = adListener;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdListener(IAdListener adListener) {
        long start = System.currentTimeMillis();
        this.adListener = adListener;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNativeAdRender(INativeAdRender nativeAdRender) {
        long start = System.currentTimeMillis();
        this.nativeAdRender = nativeAdRender;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告源
     */

    public String getAdSource() {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdLabel() {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    protected int getRenderTagId() {
        long start = System.currentTimeMillis();
        // Resolves to the core library's resource id tag_native_render, so that subclasses can
        // read or store the render object on a view.
        int result = R.id.tag_native_render;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls the five subclass accessors in order. A JSONException is swallowed, so the returned
     * object keeps the fields put before the failure and omits the rest.
     */
    public JSONObject toJson() {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
            // The image URL list is converted to a JSONArray rather than stored as a Java List.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(getImageUrls()));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getButtonText());
        } catch (JSONException e) {
            // ignore
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649910L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
