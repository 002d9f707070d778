/*
 * Sets up the close button for feed native ads after the base class binds the ad data. A click
 * detaches the ad container. It also detaches the container's parent when that parent's class name
 * equals one of four decoded strings. It then calls the ad's onAdClosed listener and reports the
 * click to Sensors Data auto-tracking. Both the binding and the click handler time themselves and
 * print the elapsed milliseconds only when they exceed a fixed threshold.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AdViewBase;
import unnamed.ViewUtils;

public abstract class BaseFeedRender extends BaseNativeAdRender {

    public BaseFeedRender(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public void setNativeDate(final AdViewBase<?> adData) {
        long currentTimeMillis = System.currentTimeMillis();
        // Base binding runs first; the close button is looked up only after it returns.
        super.setNativeDate(adData);
        View closeBtn = getCloseBtn();
        // With null ad data or no close button, the button is left as it was and no click handler
        // is attached.
        if (adData != null && closeBtn != null) {
            closeBtn.setVisibility(View.VISIBLE);
            closeBtn.setOnClickListener(v -> {
                long clickTimeMillis = System.currentTimeMillis();
                // The parent is read when the click happens, not at bind time, so it is whatever
                // parent the container has at that moment.
                ViewGroup containerParent = (ViewGroup) mAdContainer.getParent();
                try {
                    if (containerParent != null) {
                        String parentName = containerParent.getClass().getName();
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentName) ||
                                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentName) ||
                                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentName) ||
                                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentName)) {
                            // Any exception here is swallowed so that removing the container below
                            // still runs.
                            ViewUtils.removeFromParent(containerParent);
                        }
                    }
                } catch (Exception ignore) {
                }
                // Kept in its own try block so a failure to detach does not stop the listener
                // callback or click tracking.
                try {
                    ViewUtils.removeFromParent(mAdContainer);
                } catch (Exception ignore) {
                }
                // adData is the value captured when this handler was attached, so the callback
                // goes to that ad's listener.
                IAdListener listener = adData.getAdListener();
                if (listener != null) {
                    listener.onAdClosed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long clickElapsed = System.currentTimeMillis() - clickTimeMillis;
                if (clickElapsed > 1697700649991L) {
                    System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // prints the elapsed time only if it exceeds the threshold
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700649991L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
