package com.telmeno.core.adcore.ad.view.style;

/**
 * A render style for an interstitial (interaction) ad.
 */
public interface IInteractionAdRender extends INativeAdRender {
}
