/*
 * Exposes methods that JavaScript in a WebView can call, and relays each call to a VideoContainer.
 * Most methods log the incoming JSONObject under decoded tag and prefix strings, read one field
 * with org.json or parse the whole object into a bean with fastjson, then hand the result to the
 * container. The container is held weakly, so every method resolves it first and drops the call
 * when it has been collected. onPlayerPrepared, onAnswerDataLoaded and enableVideo run through
 * MainThreadRunner.runOnMainThread, showGuide and onVideoInit go through postToMainThread, while
 * activateVideo, setDisableTouchAreas and getContainerSize are called on the bridge caller's own
 * thread.
 */
package com.syvetor.answer.web;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

import unnamed.MainThreadRunner;

@Keep
public class VideoWebInterface {

    /**
     * Held weakly so this bridge does not keep the container alive; once the container is
     * collected, get() returns null.
     */
    protected WeakReference<VideoContainer> containerReference;

    public VideoWebInterface(VideoContainer answerContainer) {
        containerReference = new WeakReference<>(answerContainer);
    }

    /**
     * Returns null when either the reference or its referent is gone, which is why every caller
     * checks the result.
     */
    protected VideoContainer getContainer() {
        return containerReference != null ? containerReference.get() : null;
    }

    /**
     * The argument is not read; the size string is fetched once for the log and again for the
     * return value, and an empty string is returned when no container is left.
     */
    @JavascriptInterface
    public String getContainerSize(JSONObject json) {
        VideoContainer videoContainer = getContainer();
        if (videoContainer != null) {
            LogUtils.logWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + videoContainer.getContainerSize());
            return videoContainer.getContainerSize();
        }
        return "";
    }

    /**
     * The argument is not read; the call only makes the container run onPlayerPrepared on the main
     * thread.
     */
    @JavascriptInterface
    public void resetVideoAnswer(JSONObject json) {
        VideoContainer videoContainer = getContainer();
        if (videoContainer != null) {
            MainThreadRunner.runOnMainThread(videoContainer::onPlayerPrepared);
        }
    }

    @JavascriptInterface
    public void pageSelect(final JSONObject json) {
        if (json == null) {
            return;
        }
        LogUtils.logWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString()));
        AnswerWebCallbackBean callbackBean = null;
        // A parse failure is only printed, leaving callbackBean null, and that null is still
        // passed on, so onAnswerDataLoaded must accept it.
        try {
            callbackBean = JSON.parseObject(json.toString(), AnswerWebCallbackBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The lambda can capture only effectively final locals, and callbackBean is assigned
        // twice, hence this copy.
        final AnswerWebCallbackBean finalCallbackBean = callbackBean;
        VideoContainer videoContainer = getContainer();
        if (videoContainer != null) {
            MainThreadRunner.runOnMainThread(() -> videoContainer.onAnswerDataLoaded(finalCallbackBean));
        }
    }

    @JavascriptInterface
    public void videoCanAnswer(JSONObject json) {
        if (json == null) {
            return;
        }
        LogUtils.logWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString()));
        // optBoolean yields false when the key is absent or not a boolean, so a malformed message
        // deactivates rather than fails.
        boolean isAnswerCanClick = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        VideoContainer videoContainer = getContainer();
        if (videoContainer != null) {
            videoContainer.activateVideo(isAnswerCanClick);
        }
    }

    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject json) {
        if (json == null) {
            return;
        }
        LogUtils.logWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString()));
        String disableTouchAreaName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optString yields an empty string for a missing key; unlike pageSelect, an exception from
        // parseArray is not caught here and leaves this method.
        List<DisableTouchAreaBean> touchAreaBeans = JSON.parseArray(disableTouchAreaName, DisableTouchAreaBean.class);
        VideoContainer videoContainer = getContainer();
        if (videoContainer != null) {
            videoContainer.setDisableTouchAreas(touchAreaBeans);
        }
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void videoGuideAnswer(JSONObject json) {
        if (json == null) {
            return;
        }
        boolean isGuide = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        VideoContainer videoContainer = getContainer();
        if (videoContainer != null) {
            MainThreadRunner.postToMainThread(() -> videoContainer.showGuide(isGuide), false);
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void videoInit(JSONObject json) {
        if (json == null) {
            return;
        }
        LogUtils.logWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString()));
        VideoContainer videoContainer = getContainer();
        if (videoContainer != null) {
            // Parsing happens only when a container exists; a failure forwards a null bean to
            // onVideoInit, as in pageSelect.
            VideoInitBean initBean = null;
            try {
                initBean = JSON.parseObject(json.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final VideoInitBean finalInitBean = initBean;
            MainThreadRunner.postToMainThread(() -> videoContainer.onVideoInit(finalInitBean), false);
        }
    }

    @JavascriptInterface
    public void videoShow(JSONObject json) {
        if (json == null) {
            return;
        }
        LogUtils.logWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString()));
        boolean isVideoShow = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        VideoContainer videoContainer = getContainer();
        if (videoContainer != null) {
            MainThreadRunner.runOnMainThread(() -> videoContainer.enableVideo(isVideoShow));
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void setUserLabel(JSONObject json) {

    }

}
