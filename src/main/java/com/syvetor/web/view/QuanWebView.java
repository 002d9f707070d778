/*
 * Puts a WebView inside a FrameLayout. setupWebView enables JavaScript, exposes the JsBridge to
 * the page and adds the business module's web interface to it, then loads the config's url. Each
 * finished page load calls onPageLoaded, which subclasses may override; pause, resume and release
 * pass to the WebView.
 */
package com.syvetor.web.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;
import com.syvetor.web.WebConfig;

/**
 * The web module's web view: a WebView under the view's other children, with the page-to-native bridge
 * and the business module's web interface on it.
 */
public class QuanWebView extends FrameLayout {
    protected static final String TAG = "QuanWebView";

    private final WebView mWebView;
    protected final JsBridge jsBridge = new JsBridge();
    protected View rootContainer;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        // Index 0 keeps the WebView beneath any children added later, such as ones inflated from a
        // layout.
        addView(mWebView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rootContainer = this;
    }

    public WebView getWebView() {
        return mWebView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void setupWebView(WebConfig config) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onPageLoaded();
            }
        });
        mWebView.addJavascriptInterface(jsBridge, JsBridge.NAME);
        // The web interface is added only when ARouter finds an IWebBusinessService; without it,
        // the bridge has no targets and every page call throws.
        IWebBusinessService service = ARouter.getInstance().navigation(IWebBusinessService.class);
        if (service != null) {
            jsBridge.addJavascriptInterface(service.createWebInterface());
        }
        if (config != null && config.url != null) {
            mWebView.loadUrl(config.url);
        }
    }

    public void onPageLoaded() {
    }

    public void onPause() {
        mWebView.onPause();
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void release() {
        // After destroy the WebView is unusable; the fragment makes this its last call.
        mWebView.destroy();
    }
}
