package com.telmeno.core.adcore.ad.view.style;

/**
 * A render style for a native ad (the render styles fill in its members).
 */
public interface INativeAdRender {
}
