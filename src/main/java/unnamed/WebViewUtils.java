/*
 * Configures Android WebViews, runs JavaScript in them, routes URLs either to intents or back to
 * the WebView, and keeps a registry of live DWebView instances. The registry is a static list of
 * weak references guarded by the class lock. It is filled by registerWebView, which initWebView
 * calls, and walked by setBlockNetworkImages, and both prune cleared references as they go. The
 * script helpers all funnel into runJs, which picks evaluateJavascript or a loadUrl fallback by
 * SDK level. setupWebView wires an optional WebPageListener into a WebViewClient so callers can
 * observe finished pages and intercept navigation.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.basis.utils.ViewHelper;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {
    /**
     * Computed once at class load and returned by encodeUrl when the charset name is rejected.
     */
    public static final String fallbackValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until the first registerWebView call, so setBlockNetworkImages is a no-op before
     * then. Entries are weak so the list does not keep released views reachable, and every access
     * happens under the WebViewUtils.class lock.
     */
    private static ArrayList<WeakReference<DWebView>> liveWebViews;

    /**
     * Adds a view at most once, matching by identity (==), and ignores null. While scanning, it
     * collects null or cleared references and removes them before appending the new reference.
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null)
            return;
        synchronized (WebViewUtils.class) {
            if (liveWebViews == null) {
                liveWebViews = new ArrayList<>();
            }
            // Dead entries are gathered here and removed only after the loop, so the list is never
            // modified while the iterator walks it.
            ArrayList<WeakReference<DWebView>> removeList = new ArrayList<>();
            Iterator<WeakReference<DWebView>> iterator = liveWebViews.iterator();
            while (iterator.hasNext()) {
                WeakReference<DWebView> weakReference = iterator.next();
                if (weakReference == null) {
                    removeList.add(weakReference);
                    continue;
                }
                DWebView webViewTemp = weakReference.get();
                if (webViewTemp == null) {
                    removeList.add(weakReference);
                } else if (webViewTemp == webView) {
                    // An early return for an already-registered view also skips the removeAll
                    // below, so cleared entries found earlier in this scan stay until a later
                    // call.
                    return;
                }
            }
            // WeakReference keeps Object's identity equality, so removeAll drops exactly the
            // collected entries, including any null ones.
            liveWebViews.removeAll(removeList);
            WeakReference<DWebView> currentWebRef = new WeakReference<>(webView);
            liveWebViews.add(currentWebRef);
        }
    }

    public static void dispatchEvent(DWebView webView) {
        runJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Detaches the view from its parent before destroying it, but only on API 15 and later. Child
     * views are removed first, and a null view is ignored.
     */
    public static void destroyWebView(WebView webView) {
        if (null != webView) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (null != parent) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Runs one of two fixed scripts chosen by the flag, through runJs.
     */
    public static void setVisible(DWebView webView, boolean z) {
        runJs(webView, z ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Silently skips a null view, a null script, or a script that is blank after trimming. Any
     * exception from evaluation is printed and swallowed, so callers never see a failure.
     */
    public static void executeScript(BaseWebView webView, String script) {
        try {
            if (null != webView && null != script) {
                if (!TextUtils.isEmpty(script.trim()))
                    webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepends a fixed prefix to the script. On KitKat and later it evaluates the script with no
     * result callback. On older versions it loads the script as a URL built from a different
     * prefix and reports that same URL to SensorsDataAutoTrackHelper. The view is not null-checked
     * here, so every caller must pass a non-null view.
     */
    private static void runJs(DWebView webView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
        } else {
            String jsUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
            webView.loadUrl(jsUrl);
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsUrl);
        }
    }

    /**
     * If the URL starts with a given prefix, another string is placed in front of it. The result
     * is returned unchanged when it fully matches the isWebUrl pattern; otherwise encodeUrl wraps
     * it. The url must be non-null, since startsWith is called on it directly.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if (isWebUrl(url))
            return url;
        else {
            return encodeUrl(url);
        }
    }

    /**
     * URL-encodes the whole input with the named charset and appends it to a fixed prefix.
     * UnsupportedEncodingException is thrown only for an unknown charset name, and in that case
     * fallbackValue is returned.
     */
    public static String encodeUrl(@NonNull String url) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return fallbackValue;
        }
    }

    public static void reloadPage(DWebView webView) {
        runJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null URL counts as ignored, and so does any URL starting with one of four prefixes.
     * handleUrl uses this to claim a URL without launching anything.
     */
    private static boolean isIgnoredUrl(String url) {
        if (null == url) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return true;
        return false;
    }

    /**
     * Returns true when the URL is consumed here and false when the WebView should load it itself.
     * URLs with either of the first two prefixes are handled only if they also end with a given
     * suffix and the intent starts; otherwise control falls through to return false. Every other
     * URL returns true: ignored ones launch nothing, and the rest get an intent whose failure is
     * swallowed. url must not be null, because startsWith runs before isIgnoredUrl's null check.
     */
    public static boolean handleUrl(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                try {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                }
        } else {
            // An ignored URL is reported as handled, which stops the WebView from loading it, even
            // though nothing is opened.
            if (isIgnoredUrl(url))
                return true;
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
            }
            // This returns true even when startActivity threw, so a URL that no app can open is
            // still kept out of the WebView.
            return true;
        }
        return false;
    }

    /**
     * Compiles the pattern on every call and trims both the pattern and the url. matches()
     * requires the whole trimmed url to fit the pattern, not just a part of it. A null url throws
     * NullPointerException.
     */
    public static boolean isWebUrl(String url) {
        String WEB_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
        Pattern p = Pattern.compile(WEB_URL.trim());
        Matcher m = p.matcher(url.trim());
        return m.matches();
    }

    public static boolean containsKeyword(String url) {
        // Null-safe: a null url gives false instead of throwing.
        return null != url && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Wraps jsonObject as a third field next to two fields fixed at 0, then posts the UTF-8 bytes
     * of that object. If a put fails, the error is printed and the possibly incomplete body is
     * still posted. The tracking helper receives the same URL and bytes.
     */
    public static void postJson(WebView webView, String url, JSONObject jsonObject) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postData = data.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * Acts only below API 17; from API 17 on, this method does nothing. It removes three named
     * JavaScript interfaces, and a null view is ignored.
     */
    public static void removeJsInterfaces(WebView webView) {
        if (null != webView && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyPageLoad(DWebView webView) {
        runJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns early on a null view. On null settings it also returns early, after the chrome
     * client is set but before any setting or the WebViewClient is applied. File access is turned
     * off. The user-agent string is recorded in UserAgentHolder. Unlike initWebView, this method
     * does not add the view to liveWebViews.
     */
    @TargetApi(19)
    public static void setupWebView(final DWebView webView, boolean debug, final WebPageListener listener) {
        if (null == webView) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            WebView.setWebContentsDebuggingEnabled(debug);
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (null == webSettings) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        WebViewUtils.removeJsInterfaces(webView);

        UserAgentHolder.setUserAgent(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (null != listener) {
                    listener.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The listener decides first: returning true cancels the load. Otherwise the
                // default WebViewClient behaviour decides.
                if (null != listener && listener.shouldOverrideUrl(webView, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
    }

    /**
     * Unlike setupWebView, this method enables file access, a database stored in an app directory,
     * and geolocation. It registers the view so setBlockNetworkImages reaches it and applies
     * ViewHelper defaults. It installs no WebViewClient and does not change over-scroll mode. With
     * null settings it returns before registering the view.
     */
    @TargetApi(19)
    public static void initWebView(Context context, DWebView webView, boolean debug) {
        if (null == webView) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            WebView.setWebContentsDebuggingEnabled(debug);
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (null == webSettings) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // Mode 0 is Context.MODE_PRIVATE, and getDir creates the directory if it does not exist.
        String dir = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        WebViewUtils.registerWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        WebViewUtils.removeJsInterfaces(webView);
        ViewHelper.applyWebViewDefaults(webView);

        UserAgentHolder.setUserAgent(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Applies the flag to every still-reachable registered view and prunes cleared references in
     * the same pass. Views set up only through setupWebView are not reached.
     */
    public static void setBlockNetworkImages(boolean block) {
        synchronized (WebViewUtils.class) {
            if (null == liveWebViews) {
                return;
            }
            ArrayList<WeakReference<DWebView>> removeList = new ArrayList<WeakReference<DWebView>>();
            final Iterator<WeakReference<DWebView>> iterator = liveWebViews.iterator();
            while (iterator.hasNext()) {
                final WeakReference<DWebView> weakReference = iterator.next();
                if (weakReference == null) {
                    removeList.add(weakReference);
                    continue;
                }
                final DWebView webView = weakReference.get();
                if (webView == null) {
                    removeList.add(weakReference);
                } else {
                    WebSettings webSettings = webView.getSettings();
                    if (null != webSettings) {
                        webSettings.setBlockNetworkImage(block);
                    }
                }
            }
            liveWebViews.removeAll(removeList);
        }
    }

    /**
     * Returns true when one history step was taken, so a back-press handler can treat the event as
     * consumed. The view must not be null.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }


    /**
     * Callbacks that setupWebView's WebViewClient forwards to, and each one is optional because a
     * null listener is skipped.
     */
    public static interface WebPageListener {
        public void onPageFinished2(WebView view, String url);

        public boolean shouldOverrideUrl(WebView webView, String url);
    }
}
