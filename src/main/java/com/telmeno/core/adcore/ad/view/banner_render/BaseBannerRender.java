/*
 * Abstract base for banner renders; it adds nothing to BannerRender.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

public abstract class BaseBannerRender implements BannerRender {
}
