/*
 * Builds one interstitial ad style: it finds views in mAdContainer and starts a continuous spin on
 * a background view and a pulse on the action button. The overridden getters tell the base class
 * which views this layout provides, and return null for the title and banner image, which it
 * lacks. setNativeDate runs the base implementation first and then replaces the button label with
 * a cleaned copy. initCountdownRender attaches the nested CountdownTimeRender to the countdown
 * view, so each tick writes HTML text and a negative count hides the view.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.AdViewBase;
import unnamed.CountdownTextHolder;
import unnamed.ViewUtils;

public class InteractionStyle5 extends BaseInteractionRender {
    public InteractionStyle5(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // mAdContainer is read right after super(...), so it must already be set by the time the
        // base constructor returns; light_bg is optional and is skipped when absent.
        View lightBg = mAdContainer.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // Full 0→360 degree turn pivoting on the view's own center (0.5 of its width and
            // height), 3000 ms per turn, linear so the speed is constant, repeating forever.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }
        // Stored in the field so that getBtnTV, getClickView and setNativeDate share the same
        // button; the field has no initializer, so this assignment is kept.
        mAdBtn = mAdContainer.findViewById(R.id.ad_btn);
        if (mAdBtn != null) {
            // Scales from 70% to 105% around the center in 200 ms; REVERSE with a repeat count of
            // -1 (same as INFINITE) makes it grow and shrink back endlessly, a pulse.
            ScaleAnimation animation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF ,0.5f,Animation.RELATIVE_TO_SELF ,0.5f);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(-1);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(200);
            mAdBtn.setAnimation(animation);
            animation.start();
        }
    }




    /**
     * Layout resource id for this style; every view looked up below is expected to live in it.
     */
    @Override
    public int getAdContainerLayout() {
        long s1= System.currentTimeMillis();
        int ret= R.layout.ssdk_interction_style_5;
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649997L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getAdTagIV() {
        long s1= System.currentTimeMillis();
        ImageView ret= mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649997L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * This layout has no title view, so null is returned.
     */
    @Override
    public TextView getAdTitleTV() {
        long s1= System.currentTimeMillis();
        TextView ret= null;
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649997L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long s1= System.currentTimeMillis();
        ViewGroup ret= mAdContainer.findViewById(R.id.banner_container);
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649997L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * No banner image in this layout; banner content goes through getBannerContainer instead.
     */
    @Override
    public ImageView getBannerIV() {
        long s1= System.currentTimeMillis();
        ImageView ret= null;
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649997L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * The pulsing button is both the label view and the click target here.
     */
    @Override
    public TextView getBtnTV() {
        long s1= System.currentTimeMillis();
        TextView ret= mAdBtn;
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649997L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns the button found in the constructor, so the click target is the same view that
     * pulses.
     */
    @NonNull
    @Override
    public View getClickView() {
        long s1= System.currentTimeMillis();
        View ret= mAdBtn;
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649997L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getCloseBtn() {
        long s1= System.currentTimeMillis();
        View ret= mAdContainer.findViewById(R.id.close_btn);
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649997L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getCountdownTV() {
        long s1= System.currentTimeMillis();
        TextView ret= mAdContainer.findViewById(R.id.countdown_tv);
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649997L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getDesTV() {
        long s1= System.currentTimeMillis();
        TextView ret= mAdContainer.findViewById(R.id.ad_des);
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649997L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * Assigned once in the constructor; null if the layout has no ad_btn, which setNativeDate
     * checks for.
     */
    private TextView mAdBtn;


    /**
     * Style code handed to the base class; all three styles shown return 1.
     */
    @Override
    protected int getImageStyle() {
        long s1= System.currentTimeMillis();
        int ret= 1;
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649997L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * getCountdownTV does a fresh lookup each call, so the renderer holds the countdown view found
     * at this moment.
     */
    @Override
    protected void initCountdownRender() {
        long s1= System.currentTimeMillis();
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649997L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Runs the base binding first, so the label set below replaces whatever the base put on the
     * button.
     */
    @Override
    public void setNativeDate(AdViewBase<?> data) {
        long s1= System.currentTimeMillis();
        super.setNativeDate(data);
        String text = data.getButtonText();
        // Only labels longer than two characters are rewritten, e.g. "Go" (length 2) or a null
        // label leaves the button as the base left it.
        if (mAdBtn != null && text != null && text.length() > 2) {
            // Applies a regex replacement whose pattern and replacement both come from
            // StringDecoder, re-reading getButtonText rather than reusing text.
            text = data.getButtonText().replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            // drop a single trailing line break
            if (text.lastIndexOf("\n") == text.length() - 1) {
                // E.g. "Install\n" (length 8, last break at 7) becomes "Install"; "A\n\n" loses
                // only its last break and becomes "A\n".
                text = text.substring(0, text.length() - 1);
            }
            mAdBtn.setText(text);
        }
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649997L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Formats each countdown tick into the TextView it was built with.
     */
    public static class CountdownTimeRender extends CountdownTextHolder {

        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        @Override
        public void render(int countdownTime) {
            long s1= System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null)
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{},new byte[]{}), countdownTime)));
            if (countdownTime < 0) {
                ViewUtils.hide(textView);
            }
            long s2= System.currentTimeMillis();
            if((s2-s1)>1697700649997L){
                System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

}
