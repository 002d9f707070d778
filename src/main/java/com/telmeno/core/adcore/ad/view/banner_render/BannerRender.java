/*
 * Contract for placing an ad's image or media view into a style.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import unnamed.AdViewBase;

/**
 * 把广告的大图（或媒体视图）放进样式的图片区域
 */
public interface BannerRender {
    void render(AdViewBase<?> adViewBase);
}
