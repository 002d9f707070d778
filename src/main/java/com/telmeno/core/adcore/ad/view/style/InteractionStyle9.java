/*
 * Shows an ad in the ssdk_interction_style_9 layout and hands its superclass the views to fill:
 * the ad tag, icon, description, button, banner container, close button and countdown text. The
 * title and banner image getters return null, and getImageStyle always returns 1. The constructor
 * starts two endless animations: a slow spin on the fo_light view and a fast pulse on the button.
 * setNativeDate lets the superclass take the data first and then sets a cleaned-up button text.
 * The countdown is drawn by the nested CountdownTimeRender, which initCountdownRender creates
 * around the countdown text view.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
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

public class InteractionStyle9 extends BaseInteractionRender {
    /**
     * Looked up once in the constructor and shared by the pulse animation, getBtnTV, getClickView
     * and setNativeDate, so the button, its text and the click target are always the same view.
     */
    private final TextView mAdBtn;

    public InteractionStyle9(Context ctx, ViewGroup container) {
        super(ctx, container);
        // mAdContainer must already be set by the superclass constructor, because it is used
        // straight after super(); if bottom_btn is missing, mAdBtn is null and setAnimation below
        // throws.
        mAdBtn = (TextView) mAdContainer.findViewById(R.id.bottom_btn);


        View foLight = mAdContainer.findViewById(R.id.fo_light);

        // Both pivots are 0.5 of the view's own size, so the light turns about its centre; one
        // full turn of 360 degrees takes 6000 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);    //创建RotateAnimation对象
        rotateAnimation.setDuration(6000);
        // -1 is Animation.INFINITE, so the spin never ends on its own; the linear interpolator
        // keeps the speed even, so there is no slowdown where one turn meets the next.
        rotateAnimation.setRepeatCount(-1);    //设置循环
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // The layout must contain fo_light; otherwise foLight is null and this call throws.
        foLight.startAnimation(rotateAnimation);

        // Scales from 90% to 105% of the button's size, about its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9F, 1.05F, 0.9F, 1.05F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // REVERSE with infinite repeats makes each 200 ms pass go the other way, so the button
        // grows for 200 ms, then shrinks for 200 ms, giving a 400 ms pulse.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        mAdBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }


    /**
     * Layout resource for this style; every id looked up in this class is expected to be in it.
     */
    @Override
    public int getAdContainerLayout()
    {
        long timeSDKInnerTemp = System.currentTimeMillis();
        final int ssdk_interction_style_9 = R.layout.ssdk_interction_style_9;
        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_interction_style_9;
         }

    /**
     * This style has no banner image, so callers get null here and must handle it.
     */
    @Override
    public ImageView getBannerIV() {
        long timeSDKInnerTemp = System.currentTimeMillis();
        
        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
         }

    /**
     * Each call runs findViewById again instead of caching the view; it returns null if ad_tag is
     * missing.
     */
    @Override
    public ImageView getAdTagIV() {

        long timeSDKInnerTemp = System.currentTimeMillis();ImageView imageView=(ImageView) mAdContainer.findViewById(R.id.ad_tag);

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
         }

    @Override
    public ImageView getIconIV() {
        long timeSDKInnerTemp = System.currentTimeMillis();ImageView imageView=(ImageView) mAdContainer.findViewById(R.id.icon);

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
         }

    /**
     * No title view in this style, so the ad title is not shown through this getter.
     */
    @Override
    public TextView getAdTitleTV() {
        long timeSDKInnerTemp = System.currentTimeMillis();
        
        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
         }

    @Override
    public TextView getDesTV() {
        long timeSDKInnerTemp = System.currentTimeMillis();
        TextView desc=(TextView) mAdContainer.findViewById(R.id.sub_title);

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
         }

    /**
     * Fixed at 1 for this style, whatever the ad data is.
     */
    @Override
    protected int getImageStyle() {
        long timeSDKInnerTemp = System.currentTimeMillis();
        
        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
         }

    /**
     * Container the superclass can fill with banner content, in place of a banner ImageView.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long timeSDKInnerTemp = System.currentTimeMillis();ViewGroup viewGroup=(ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
         }

    @Override
    public TextView getBtnTV() {
        long timeSDKInnerTemp = System.currentTimeMillis();TextView textView=mAdBtn;

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
         }


    @NonNull
    @Override
    public View getClickView() {

        long timeSDKInnerTemp = System.currentTimeMillis();View clickView;

        clickView = mAdBtn;

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public View getCloseBtn() {
        long timeSDKInnerTemp = System.currentTimeMillis();View view=mAdContainer.findViewById(R.id.close_btn);

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
         }

    /**
     * getCountdownTV is called at this point, so the layout must already be in place when this
     * runs.
     */
    @Override
    protected void initCountdownRender() {
        long timeSDKInnerTemp = System.currentTimeMillis();
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
     }

    @Override
    public TextView getCountdownTV() {
        long timeSDKInnerTemp = System.currentTimeMillis();TextView textView= (TextView)mAdContainer.findViewById(R.id.native_interction_countdown_text);

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Writes the remaining time into the text view held by CountdownTextHolder.
     */
    public static class CountdownTimeRender extends CountdownTextHolder
    {

        CountdownTimeRender(TextView countdownTV) {
           super (countdownTV);
        }

        @Override
        public void render(int time) {
            long timeSDKInnerTemp = System.currentTimeMillis();
            TextView countdownTV=getTextView();
            // The holder's view is null when the layout has no countdown id; then render draws
            // nothing.
            if(countdownTV!=null){
                // A positive time is formatted into the decoded pattern, so render(5) passes 5 to
                // String.format; zero or a negative time shows a fixed decoded text instead.
                if(time>0){

                    countdownTV.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),time));
                }else{
                    countdownTV.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            long timeSDKInnerTemp2= System.currentTimeMillis();
            if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
                System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * super runs first, so the button text set below is applied after the superclass has handled
     * the data.
     */
    @Override
    public void setNativeDate(AdViewBase<?> nativeData) {
        long timeSDKInnerTemp = System.currentTimeMillis();
        super.setNativeDate(nativeData);

        // nativeData is dereferenced with no null check, so callers must pass a non-null value.
        String desc = nativeData.getButtonText();
        // A null text, or one of two characters or fewer, leaves the button's text unchanged; a
        // three-character text is the shortest that gets rewritten.
        if(mAdBtn != null && desc!= null && desc.length()>2) {
            // getButtonText is read again and passed through a regex replaceAll whose pattern and
            // replacement both come from StringDecoder.
            desc = nativeData.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // drop a single trailing line break
            if (desc.lastIndexOf("\n")==desc.length()-1){
                // For "Go\n\n" (length 4) the last break is at index 3, so the result is "Go\n";
                // one pass removes at most one break.
                desc = desc.substring(0,desc.length()-1);
            }
            mAdBtn.setText(desc);
        }

        long timeSDKInnerTemp2= System.currentTimeMillis();
        if (timeSDKInnerTemp2-timeSDKInnerTemp> 1697700649998L) {
            System.out.println(timeSDKInnerTemp2-timeSDKInnerTemp+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
