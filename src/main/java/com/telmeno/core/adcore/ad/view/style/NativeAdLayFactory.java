/*
 * Picks a renderer object for an ad layout from an integer style code, in two parallel families:
 * interaction renderers and native renderers. Each family has a four-argument entry point that
 * delegates to a five-argument version with the empty-ad check turned on. The five-argument
 * versions first ask isBannerEmpty whether the ad has no imagery at all. If it has none, they
 * return that family's no-banner renderer whatever the style is. Otherwise a switch maps the style
 * code to a concrete renderer, with a default for unlisted codes. No state is kept between calls,
 * and each call builds a fresh renderer from the given context and parent.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import unnamed.AdViewBase;

/**
 * Holds only static methods and no fields, so callers use it without an instance and calls from
 * any number of sites do not affect one another.
 */
public class NativeAdLayFactory {
    /**
     * Passes checkAdViewEmpty as true, so an imageless ad gets the no-banner layout even when the
     * style asks for something else. A null adView skips that check, because the delegate tests
     * adView for null first, and the style code alone decides.
     */
    public static IInteractionAdRender getInteractionRender(int style, Context context, ViewGroup parent, AdViewBase<?> adView) {
        long startTime = System.currentTimeMillis();
        IInteractionAdRender r = getInteractionRender(style, context, parent, adView, true);
        long k = System.currentTimeMillis() - startTime;
        if(k > 1697700649999l){System.out.println(k+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return r;
    }

    /**
     * Native counterpart of the interaction entry point above, with the same delegation. An
     * imageless, non-null ad gets NativeAdStyleNoneBanner, and a null adView lets the style code
     * decide.
     */
    public static INativeAdRender getNativeAdRender(int style, Context context, ViewGroup parent, AdViewBase<?> adView) {
        long startTime = System.currentTimeMillis();
        INativeAdRender r = getNativeAdRender(style, context, parent, adView, true);
        long k = System.currentTimeMillis() - startTime;
        if(k > 1697700649999l){System.out.println(k+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return r;
    }

    private static boolean isBannerEmpty(@NonNull AdViewBase<?> adView) {
        long startTime = System.currentTimeMillis();
        boolean k =  ((adView.getImageUrls() == null || adView.getImageUrls().isEmpty()) && adView.getMediaView() == null);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return k;
    }

    /**
     * Maps a style code to an interaction renderer. The empty-ad rule takes precedence over the
     * style, and any code not listed in the switch, including zero and negative values, falls
     * through to InteractionStyle1. The explicit codes here never overlap the native switch's
     * codes, so a native code passed in lands on the default.
     */
    public static IInteractionAdRender getInteractionRender(int style, Context context, ViewGroup parent, AdViewBase<?> adView, boolean checkAdViewEmpty) {
        long startTime = System.currentTimeMillis();
        // The conditions short-circuit left to right. If checkAdViewEmpty is false, the ad is
        // never inspected and the style alone is used even for an ad without images. The adView
        // null test must come before isBannerEmpty, which dereferences it.
        if (checkAdViewEmpty && adView != null && isBannerEmpty(adView)) {
            InteractionStyleNoBanner r = new InteractionStyleNoBanner(context, parent);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return r;
        }
        // Class suffixes do not follow the codes numerically. Codes 6 through 9 give
        // InteractionStyle2 through 5, and 17 through 20 give InteractionStyle7 through 10. Codes
        // 25, 26, 33 and 50 give InteractionStyle11 through 14. Adding a style means adding a case
        // here; reusing an existing code would not compile, since switch labels must be distinct.
        switch (style) {
            case 6: {
                InteractionStyle2 r = new InteractionStyle2(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return r;
            }case 7: {
                InteractionStyle3 r = new InteractionStyle3(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return r;
            }case 8: {
                InteractionStyle4 r = new InteractionStyle4(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return r;
            }case 9: {
                InteractionStyle5 r =  new InteractionStyle5(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return r;
            }case 16: {
                InteractionStyleNoBanner interactionStyleNoBanner = new InteractionStyleNoBanner(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return interactionStyleNoBanner;
            }case 17: {
                InteractionStyle7 r = new InteractionStyle7(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return r;
            }case 18: {
                InteractionStyle8 r = new InteractionStyle8(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return r;
            }case 19: {
                InteractionStyle9 r = new InteractionStyle9(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return r;
            }case 20: {
                InteractionStyle10 r = new InteractionStyle10(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return r;
            }case 25: {
                InteractionStyle11 r = new InteractionStyle11(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return r;
            }case 26: {
                InteractionStyle12 r = new InteractionStyle12(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return r;
            }case 33: {
                InteractionStyle13 r = new InteractionStyle13(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return r;
            }case 50: {
                InteractionStyle14 r = new InteractionStyle14(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return r;
            }default: {
                InteractionStyle1 r = new InteractionStyle1(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1697700649999l){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return r;
            }
        }
    }

    /**
     * Maps a style code to a native renderer. It follows the same sequence as the interaction
     * version: the empty-ad shortcut first when enabled, then a switch with a default. The codes
     * listed here form a separate set from the interaction codes, with no value in common between
     * the two switches.
     */
    public static INativeAdRender getNativeAdRender(int style, Context context, ViewGroup parent, AdViewBase<?> adView, boolean checkAdViewEmpty) {
        long startTime = System.currentTimeMillis();
        // Same short-circuit order as in the interaction version. Turning checkAdViewEmpty off
        // skips the imagery test and lets the style code pick the layout.
        if (checkAdViewEmpty && adView != null && isBannerEmpty(adView)) {
            NativeAdStyleNoneBanner nativeAdStyleNoneBanner = new NativeAdStyleNoneBanner(context, parent);
            long q = System.currentTimeMillis() - startTime;
            if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return nativeAdStyleNoneBanner;
        }

        // Case values are sparse, running 1, 3, 4, 10, 11, 13, 14, 15, 21 through 24, 34 through
        // 49, and 55 through 57. Codes outside that set, such as 2, 5 or 12, reach NativeAdStyle1
        // through the default.
        switch (style){
            // Code 1 yields NativeAdStyle2, not NativeAdStyle1. NativeAdStyle1 is reached only
            // through the default branch.
            case 1:{
                NativeAdStyle2 p = new NativeAdStyle2(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }case 3:{
                NativeAdStyle3 p = new NativeAdStyle3(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }case 4:{
                // Code 4 needs more than one image URL. Two or more URLs give NativeAdStyle4,
                // while zero or one URL, a null list or a null adView fall back to NativeAdStyle3,
                // the same class as code 3. For example, an ad with a media view and no URLs
                // passes the empty check and then lands on NativeAdStyle3 here. This is the only
                // case whose result depends on the ad's content rather than the code alone.
                if (adView != null && adView.getImageUrls() != null && adView.getImageUrls().size() > 1) {
                    NativeAdStyle4 p = new NativeAdStyle4(context, parent);
                    long q = System.currentTimeMillis() - startTime;
                    if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return p;
                } else {
                    NativeAdStyle3 p = new NativeAdStyle3(context, parent);
                    long q = System.currentTimeMillis() - startTime;
                    if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return p;
                }
            }
            case 10: {
                NativeAdStyle5 p = new NativeAdStyle5(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }case 11: {
                NativeAdStyle6 p = new NativeAdStyle6(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }case 13: {
                NativeAdStyle7 p = new NativeAdStyle7(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }case 14:{
                NativeAdStyle8 p = new NativeAdStyle8(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            // Code 15 requests the no-banner native layout explicitly, so it is used even when the
            // ad carries images.
            case 15: {
                NativeAdStyleNoneBanner p = new NativeAdStyleNoneBanner(context, parent);
                long w = System.currentTimeMillis() - startTime;
                if(w > 1697700649999l){System.out.println(w+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            // Codes 21 and 22 share NativeAdStyle10 and differ only in the integer passed to its
            // constructor: 21 passes 3 and 22 passes 2.
            case 21: {
                NativeAdStyle10 p = new NativeAdStyle10(context, parent, 3);
                long w = System.currentTimeMillis() - startTime;
                if(w > 1697700649999l){System.out.println(w+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            case 22: {
                NativeAdStyle10 p = new NativeAdStyle10(context, parent, 2);
                long w = System.currentTimeMillis() - startTime;
                if(w > 1697700649999l){System.out.println(w+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            // Codes 23 and 24 share NativeAdStyle11, with the integers in the opposite order to
            // the pair above: 23 passes 2 and 24 passes 3. Keep this pairing when renumbering,
            // because swapping codes changes the constructor argument.
            case 23: {
                NativeAdStyle11 p = new NativeAdStyle11(context, parent, 2);
                long w = System.currentTimeMillis() - startTime;
                if(w > 1697700649999l){System.out.println(w+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            case 24: {
                NativeAdStyle11 p = new NativeAdStyle11(context, parent, 3);
                long w = System.currentTimeMillis() - startTime;
                if(w > 1697700649999l){System.out.println(w+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            // From 34 through 49, each code maps to the next NativeAdStyle class in turn, from
            // NativeAdStyle12 at 34 up to NativeAdStyle27 at 49. Codes 50 through 54 are not
            // listed and fall to the default.
            case 34: {
                NativeAdStyle12 p = new NativeAdStyle12(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }case 35: {
                NativeAdStyle13 p = new NativeAdStyle13(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }case 36: {
                NativeAdStyle14 p = new NativeAdStyle14(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            case 37: {
                NativeAdStyle15 p = new NativeAdStyle15(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }case 38: {
                NativeAdStyle16 p = new NativeAdStyle16(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }case 39: {
                NativeAdStyle17 p = new NativeAdStyle17(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            case 40: {
                NativeAdStyle18 p = new NativeAdStyle18(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            case 41: {
                NativeAdStyle19 p = new NativeAdStyle19(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            case 42: {
                NativeAdStyle20 p = new NativeAdStyle20(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            case 43: {
                NativeAdStyle21 p = new NativeAdStyle21(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            case 44: {
                NativeAdStyle22 p = new NativeAdStyle22(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            case 45: {
                NativeAdStyle23 p = new NativeAdStyle23(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            case 46: {
                NativeAdStyle24 p = new NativeAdStyle24(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            case 47: {
                NativeAdStyle25 p = new NativeAdStyle25(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            case 48: {
                NativeAdStyle26 p = new NativeAdStyle26(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            case 49: {
                NativeAdStyle27 p = new NativeAdStyle27(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            // Code 55 yields NativeAdStyleLock2, which breaks the numbered sequence. The numbering
            // resumes at 56 with NativeAdStyle28.
            case 55: {
                NativeAdStyleLock2 p = new NativeAdStyleLock2(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            case 56: {
                NativeAdStyle28 p = new NativeAdStyle28(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            // Code 57 maps to NativeAdStyle29, the highest explicit native code. Anything above it
            // goes to the default.
            case 57: {
                NativeAdStyle29 p = new NativeAdStyle29(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
            // Fallback for every unlisted native code. As on the interaction side, a mistyped
            // style renders the basic layout instead of raising an error.
            default:{
                NativeAdStyle1 p = new NativeAdStyle1(context, parent);
                long q = System.currentTimeMillis() - startTime;
                if(q > 1697700649999l){System.out.println(q+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return p;
            }
        }
    }
}
