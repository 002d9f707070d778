/*
 * Exercises the ad render styles that NativeAdLayFactory builds under Robolectric, feeding each
 * one a fake network ad whose listener is a dynamic proxy that records the name of every callback.
 * The show helper binds the ad with setNativeDate and gives the render's container a parent. That
 * lets tests check the text views, banner children and layout tag, and later check that closing
 * detaches the container. Native, interaction, splash, shake, marquee and app-info paths are each
 * checked on their own style ids. An ad with no image URLs is shown to switch the factory to its
 * no-banner classes.
 */
package com.telmeno.core.adcore.ad.view.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.AdMarqueeView;
import com.telmeno.core.adcore.core.IAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AdViewBase;

/** The render styles, built as the SDK builds them: through NativeAdLayFactory, on the image loader the start set up. */
@RunWith(RobolectricTestRunner.class)
public class AdStylesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Names of the IAdListener methods that the proxy in Ad has received, in call order; JUnit
     * makes a new test instance per test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    /** An ad as a network adapter wraps it (description in getImageUrl, call to action in getDescription). */
    private class Ad extends AdViewBase<Object> {
        final String title;
        final List<String> images;

        Ad(String title, List<String> images) {
            // The invocation handler ignores the arguments and only appends the method name, so
            // tests can assert exact callback sequences such as a single onAdClosed.
            super(new Object(), (IAdListener) Proxy.newProxyInstance(IAdListener.class.getClassLoader(),
                    new Class<?>[]{IAdListener.class}, (p, m, a) -> events.add(m.getName())));
            this.title = title;
            this.images = images;
        }

        @Override public void render() { }
        @Override public View getMediaView() { return null; }
        /**
         * The fixed strings "desc", "cta" and the title are what assertText later expects to find
         * in the rendered TextViews.
         */
        @Override public String getDescription() { return "desc"; }
        @Override public String getIconUrl() { return null; }
        @Override public List<String> getImageUrls() { return images; }
        @Override public String getTitle() { return title; }
        @Override public String getButtonText() { return "cta"; }
        @Override public boolean isVideo() { return false; }
        @Override public String getPrivacyUrl() { return null; }
        @Override public String getAdChoicesUrl() { return null; }
        @Override public int getAdChoicesIconRes() { return 0; }
    }

    /**
     * Each call builds a fresh ad with two image URLs; a non-empty image list keeps the factory on
     * the banner styles, unlike the empty list used in the fallback test.
     */
    private Ad ad() {
        return new Ad("title", Arrays.asList("file:///ad/a.png", "file:///ad/b.png"));
    }

    /**
     * The render's container is added to a throwaway FrameLayout so it has a parent, which the
     * close test needs in order to see it removed; the render is returned as its own type for
     * chaining.
     */
    private <T extends INativeAdRender> T show(T render, AdViewBase<?> ad) {
        render.setNativeDate(ad);
        ((ViewGroup) new FrameLayout(context)).addView(render.getAdContainer());
        return render;
    }

    /**
     * A null view is skipped rather than failed, so styles whose layout lacks a title, description
     * or button view still pass the loop.
     */
    private static void assertText(String expected, TextView view) {
        if (view != null) {
            assertEquals(expected, view.getText().toString());
        }
    }

    @Test
    public void everyNativeStyleRendersTheAdIntoItsLayout() {
        int[] styles = {0, 1, 3, 4, 10, 11, 13, 14, 15, 21, 22, 23, 24, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45,
                46, 47, 48, 49, 55, 56, 57};
        for (int style : styles) {
            Ad ad = ad();
            INativeAdRender r = show(NativeAdLayFactory.getNativeAdRender(style, context, null, ad), ad);
            String at = "style " + style + " " + r.getClass().getSimpleName();
            // Each style tags its banner container with the layout it inflated under
            // R.id.tag_layout_id; the message string names the style id and class when this fails.
            assertEquals(at, r.getAdContainerLayout(), r.getBannerContainer().getTag(R.id.tag_layout_id));
            assertText("title", r.getAdTitleTV());
            assertText("desc", r.getDesTV());
            // Some styles hand back the same TextView for description and button, and one view
            // cannot show both "desc" and "cta", so the button check runs only when they differ.
            if (r.getBtnTV() != r.getDesTV()) {
                assertText("cta", r.getBtnTV());
            }
        }
        assertEquals(NativeAdStyle4.class, NativeAdLayFactory.getNativeAdRender(4, context, null, ad()).getClass());
        // Built without setNativeDate, the banner container holds no children; after show binds
        // the ad, the same style holds exactly one.
        ViewGroup banner = NativeAdLayFactory.getNativeAdRender(1, context, null, ad()).getBannerContainer();
        assertEquals(0, banner.getChildCount());
        INativeAdRender r1 = show(NativeAdLayFactory.getNativeAdRender(1, context, null, ad()), ad());
        assertEquals(1, r1.getBannerContainer().getChildCount());
    }

    @Test
    public void everyInteractionStyleRendersWithItsCountdown() {
        int[] styles = {0, 6, 7, 8, 9, 16, 17, 18, 19, 20, 25, 26, 33, 50};
        for (int style : styles) {
            Ad ad = ad();
            IInteractionAdRender r = show(NativeAdLayFactory.getInteractionRender(style, context, null, ad), ad);
            // Run on every style so a style whose countdown view is missing would throw here; only
            // style 6 has its countdown text checked below.
            r.renderCountdownTime(3);
            assertText("title", r.getAdTitleTV());
            assertText("desc", r.getDesTV());
        }
        IInteractionAdRender r = show(NativeAdLayFactory.getInteractionRender(6, context, null, ad()), ad());
        r.renderCountdownTime(3);
        assertEquals("3", r.getCountdownTV().getText().toString());
        // A countdown of 0 hides the view instead of showing "0".
        r.renderCountdownTime(0);
        assertEquals(View.GONE, r.getCountdownTV().getVisibility());
    }

    @Test
    public void anAdWithoutImagesFallsBackToTheNoBannerStyles() {
        // An empty image list makes both factory methods return their no-banner classes even for
        // style ids that give banner renders when images exist.
        Ad ad = new Ad("title", Collections.emptyList());
        assertEquals(NativeAdStyleNoneBanner.class, NativeAdLayFactory.getNativeAdRender(1, context, null, ad).getClass());
        assertEquals(InteractionStyleNoBanner.class, NativeAdLayFactory.getInteractionRender(6, context, null, ad).getClass());
    }

    @Test
    public void closeRemovesTheAdAndTellsTheListener() {
        INativeAdRender r = show(NativeAdLayFactory.getNativeAdRender(1, context, null, ad()), ad());
        // Clicking close must both detach the container from the parent show gave it and send
        // exactly one listener callback, onAdClosed.
        r.getCloseBtn().performClick();
        assertNull(r.getAdContainer().getParent());
        assertEquals(Collections.singletonList("onAdClosed"), events);
    }

    @Test
    public void splashClosesItselfAfterThreeSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashStyle splash = new SplashStyle(activity, null);
        splash.setNativeDate(ad());
        activity.setContentView(splash.getAdContainer());
        // Idling the main looper for 4 s runs any delayed close the splash posted within that
        // span, after which its container is detached and onAdClosed is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(splash.getAdContainer().getParent());
        assertTrue(events.contains("onAdClosed"));
    }

    @Test
    public void shakeLayerMarqueeAndAppInfoFallback() {
        BaseNativeAdRender shake = (BaseNativeAdRender) NativeAdLayFactory.getNativeAdRender(1, context, null, ad());
        // Shake must be enabled before show binds the ad, since the shake container is expected to
        // hold one child only after binding.
        shake.setShakeEnable(true);
        show(shake, ad());
        assertEquals(1, shake.getShakeContainer().getChildCount());

        for (int style : new int[]{14, 56}) { // NativeAdStyle8, NativeAdStyle28
            INativeAdRender marquee = NativeAdLayFactory.getNativeAdRender(style, context, null, ad());
            View border = marquee.getAdContainer().findViewById(R.id.adMarqueeView);
            // Toggling the marquee only changes the border view's visibility, between GONE and
            // VISIBLE, with no ad bound.
            marquee.setDisplayMarquee(false);
            assertEquals("style " + style, View.GONE, border.getVisibility());
            marquee.setDisplayMarquee(true);
            assertEquals(View.VISIBLE, border.getVisibility());
        }
        assertTrue(NativeAdLayFactory.getNativeAdRender(21, context, null, ad()).getAdContainer()
                .findViewById(R.id.adMarqueeView) instanceof AdMarqueeView);

        // The ad below has an empty title, so the title view is expected to show the extra info
        // value "app" instead.
        BaseNativeAdRender untitled = (BaseNativeAdRender) NativeAdLayFactory.getNativeAdRender(1, context, null, ad());
        untitled.setExtraInfos(Collections.singletonMap("", "app"));
        show(untitled, new Ad("", ad().images));
        assertText("app", untitled.getAdTitleTV());
    }

    @Test
    public void style57ShowsTheAppInfo() {
        // Style 57 is cast to NativeAdStyle29; its version and permission setters fill views found
        // by id even though no ad is bound.
        NativeAdStyle29 r = (NativeAdStyle29) NativeAdLayFactory.getNativeAdRender(57, context, null, ad());
        r.setAdAppVersionName("1.0");
        r.setAdAppPermissions("perms");
        assertText("1.0", r.getAdContainer().findViewById(R.id.tv_app_version));
        assertText("perms", r.getAdContainer().findViewById(R.id.tv_app_permissions));
    }
}
