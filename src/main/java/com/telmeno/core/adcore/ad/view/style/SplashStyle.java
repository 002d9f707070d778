/*
 * Renders a splash-screen native ad: a banner image shown through an AdvancedBannerRender subclass
 * that also puts a blurred copy into a background ImageView, and a circular countdown ring around
 * the close button. setNativeDate finds the progress, close and background views, styles the ring
 * and builds a three-second 0-to-1 animator. It then calls the base class, hands the animator to
 * the ring and calls loading. loading shows the click layout and posts loadSuccess, which shows
 * the blurred background only on tall containers and starts the animator. When the animation ends
 * it clicks the close button, and destroy tears the animator down. mBg and mClose are set only in
 * setNativeDate, so that must run before the banner is shown or getCloseBtn is used.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.CircleProgressView2;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import java.util.concurrent.TimeUnit;

import unnamed.AdViewBase;
import unnamed.ViewUtils;

public class SplashStyle extends BaseFeedRender {
    /**
     * Countdown ring drawn around the close button, assigned in setNativeDate.
     */
    private CircleProgressView2 mProgress;
    /**
     * Close view, returned by getCloseBtn, so that method gives null until setNativeDate has run.
     */
    private View mClose;
    /**
     * Full-area background that receives the blurred copy of the banner bitmap.
     */
    private ImageView mBg;
    /**
     * Drives the countdown from 0 to 1 over three seconds; null before setNativeDate and after
     * destroy.
     */
    private ValueAnimator mAnimator;
    public SplashStyle(Context ctx, ViewGroup adContainer) {
        super(ctx, adContainer);
    }
    /**
     * Returns a new ARGB_8888 bitmap of the same size, blurred with radius 5 and then painted over
     * with a decoded color; the input bitmap is left unchanged, and any exception, including a bad
     * color string, yields null.
     */
    protected Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long beginTime = System.currentTimeMillis();
        Bitmap outBitmap = null;
        RenderScript renderScript = null;
        try {
            float BLUR_RADIUS = 5f;
            outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // The RenderScript context is destroyed in the finally block on both the success and
            // the failure path.
            renderScript = RenderScript.create(context.getApplicationContext());
            final Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
            final Allocation output = Allocation.createFromBitmap(renderScript, outBitmap);
            // U8_4 matches the four 8-bit channels of the ARGB_8888 output; the intrinsic accepts
            // radii above 0 up to 25.
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            scriptIntrinsicBlur.setRadius(BLUR_RADIUS);
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.forEach(output);
            // The blur writes into the output allocation, so the result must be copied back into
            // outBitmap before drawing on it.
            output.copyTo(outBitmap);
            Canvas canvas = new Canvas(outBitmap);
            // drawColor blends over the whole bitmap with SRC_OVER, so a translucent color tints
            // the blur and an opaque one covers it.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return outBitmap;
        } catch (Exception e) {
            return null;
        }finally {
            if(renderScript != null) {
                renderScript.destroy();
            }
            long cost = System.currentTimeMillis() - beginTime;
            if(cost > 1697700650008L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void initBannerRender() {
        long beginTime = System.currentTimeMillis();
        // Anonymous subclass that shows the image normally and then reuses the same bitmap for the
        // blurred background.
        AdvancedBannerRender advancedBannerRender = new AdvancedBannerRender(getBannerContainer()){
            @Override
            protected void tryAndShow(Bitmap bitmap, ImageView bannerView) {
                long beginTime = System.currentTimeMillis();

                super.tryAndShow(bitmap, bannerView);
                // Dereferences mBg, which relies on setNativeDate having assigned it before any
                // bitmap arrives.
                Bitmap blurBitmap = SplashStyle.this.blurBitmap(bannerView.getContext(), bitmap);
                if(blurBitmap != null) {
                    mBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mBg.setImageBitmap(blurBitmap);
                }else{
                    // When blurring fails the background is hidden instead of left empty.
                    ViewUtils.hide(mBg);
                }
                long cost = System.currentTimeMillis() - beginTime;
                if(cost > 1697700650007L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        advancedBannerRender.setImageStyle(1);
        // Registers the render with the base class, which calls tryAndShow when it has a bitmap.
        setBannerRender(advancedBannerRender);
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650008L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void loadSuccess() {
        long beginTime = System.currentTimeMillis();

        if(mAdContainer != null) {
            // Height over width, e.g. 1080x2400 gives 2.22 > 1.78 so the background shows, while
            // 1080x1920 gives the same float as 16/9 and is hidden. A zero width gives Infinity,
            // which shows it, or NaN when both sizes are zero, which hides it.
            float ratio = (1.0f*mAdContainer.getMeasuredHeight()) / mAdContainer.getMeasuredWidth();
            if(ratio > 16.0f / 9) {
                ViewUtils.show(mBg);
            }else{
                ViewUtils.hide(mBg);
            }
        }

        // The null check covers destroy having run before this posted call executes, so a
        // torn-down ad never starts counting.
        if(mAnimator != null){
            mAnimator.start();
        }
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650008L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void loading() {
        long beginTime = System.currentTimeMillis();

        ViewGroup bannerContainer = getBannerContainer();
        // Makes the click-area layout visible, which getClickView returns.
        mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Deferred to a later message on the UI thread, so the layout pass can complete before
        // loadSuccess reads measured sizes.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long beginTime = System.currentTimeMillis();

                SplashStyle.this.loadSuccess();

                long cost = System.currentTimeMillis() - beginTime;
                if(cost > 1697700650008L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650008L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(AdViewBase<?> adBase) {
        long beginTime = System.currentTimeMillis();

        // These views are found before the base call because the ring styling, the margins and the
        // animator below depend on them.
        mProgress = (CircleProgressView2) mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        mClose = (View) mAdContainer.findViewById(R.id.close_btn);
        mBg = (ImageView)mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        Context ctx = mProgress.getContext();
        int progressWidth = ctx.getResources().getDimensionPixelOffset(R.dimen.ssdk_splash_style_close_progress_width);
        int progressColor = ContextCompat.getColor(ctx, R.color.ssdk_splash_style_close_progress_color);
        mProgress.setProgressColor(progressColor);
        mProgress.setProgressWidth(progressWidth);
        ViewGroup.LayoutParams layoutParams = mClose.getLayoutParams();
        if(layoutParams instanceof ViewGroup.MarginLayoutParams){
            // Insets the close button by half the ring stroke on every side, e.g. a 6px stroke
            // gives 3px margins; the int cast truncates, so 5px gives 2px.
            int marginValue = (int) (progressWidth / 2.0f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(marginValue, marginValue, marginValue, marginValue);
            mClose.setLayoutParams(layoutParams);
        }
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long beginTime = System.currentTimeMillis();

                // The animated value runs from 0 to 1 and is passed straight through as the ring's
                // progress.
                float value = (float) animation.getAnimatedValue();
                mProgress.setProgress(value);

                long cost = System.currentTimeMillis() - beginTime;
                if(cost > 1697700650007L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long beginTime = System.currentTimeMillis();

                long cost = System.currentTimeMillis() - beginTime;
                if(cost > 1697700650007L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                long beginTime = System.currentTimeMillis();


                // Completing the countdown closes the ad by clicking the close button, through
                // whatever click handling that view has.
                mClose.performClick();
                long cost = System.currentTimeMillis() - beginTime;
                if(cost > 1697700650007L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long beginTime = System.currentTimeMillis();

                long cost = System.currentTimeMillis() - beginTime;
                if(cost > 1697700650007L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long beginTime = System.currentTimeMillis();

                long cost = System.currentTimeMillis() - beginTime;
                if(cost > 1697700650007L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Three seconds, i.e. 3000 ms, is the countdown length before the automatic close.
        mAnimator.setDuration(TimeUnit.SECONDS.toMillis(3));
        super.setNativeDate(adBase);
        // The animator is handed to the ring only after the base class has bound the ad data.
        mProgress.setAnimator(mAnimator);
        // Starts the deferred layout check and countdown; this is the only call to loading in this
        // class.
        loading();
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650008L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public ImageView getAdTagIV() {
        long beginTime = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650008L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdTitleTV() {
        long beginTime = System.currentTimeMillis();
        // Title, icon, subtitle and button ids are specific to this splash layout.
        TextView view = (TextView) mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650008L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconIV() {
        long beginTime = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.ad_icon);
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650008L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long beginTime = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.ad_subtitle);
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650008L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long beginTime = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.default_btn);
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650008L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long beginTime = System.currentTimeMillis();
        // The banner container is the fl_ad_img child, not the whole ad container, so the render
        // and its image stay inside that frame.
        ViewGroup group = (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650008L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Always returns null; the banner ImageView is managed by the AdvancedBannerRender instead.
     */
    @Override
    public ImageView getBannerIV() {
        long beginTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650008L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        // The click area is the whole "other" layout made visible in loading, not just the button.
        long beginTime = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650008L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseBtn() {
        long beginTime = System.currentTimeMillis();
        // Returns the field cached in setNativeDate rather than a fresh lookup.
        View close = mClose;
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650008L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return close;
    }

    @Override
    public int getAdContainerLayout() {
        long beginTime = System.currentTimeMillis();
        // Layout resource in which every id used by this class is looked up.
        int layout = R.layout.ssdk_splash_style_layout_1;
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650008L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }




    public void destroy(){
        long beginTime = System.currentTimeMillis();

        // Listeners are removed before cancel, so the onAnimationEnd that cancel triggers does not
        // click close. Nulling the field stops a pending loadSuccess from restarting the animator
        // and makes repeat calls harmless.
        if(mAnimator != null){
            mAnimator.removeAllUpdateListeners();
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        long cost = System.currentTimeMillis() - beginTime;
        if(cost > 1697700650008L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
