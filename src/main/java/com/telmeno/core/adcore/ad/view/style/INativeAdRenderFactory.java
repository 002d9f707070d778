/*
 * Declares how a native ad renderer is picked from a style number, context, parent and ad.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.AdViewBase;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int style, Context context, ViewGroup parent, AdViewBase<?> adViewBase);
}
