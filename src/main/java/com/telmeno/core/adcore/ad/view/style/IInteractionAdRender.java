/*
 * Adds a countdown TextView and its time rendering to the native style.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.widget.TextView;

/**
 * 插屏广告的样式：多一个倒计时
 */
public interface IInteractionAdRender extends INativeAdRender {
    TextView getCountdownTV();

    void renderCountdownTime(int time);
}
