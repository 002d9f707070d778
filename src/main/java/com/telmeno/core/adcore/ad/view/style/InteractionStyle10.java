/*
 * Renders the tenth interaction ad style from layout ssdk_interction_style_10, mapping
 * BaseInteractionRender's view getters to ids in mAdContainer and reporting image style 1 through
 * getImageStyle. Its distinctive piece is a bottom button, looked up once in the constructor. That
 * button pulses forever with a scale animation, serves as the click view, and receives the ad's
 * button text whenever setNativeDate is called. The banner container is advanced_view_container,
 * and getBannerIV returns null.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.AdViewBase;

public class InteractionStyle10 extends BaseInteractionRender {
    /**
     * Looked up once in the constructor and shared by getClickView and setNativeDate.
     */
    private final TextView mBottomBtn;

    public InteractionStyle10(Context context, ViewGroup parentView) {
        super(context, parentView);

        // Reads mAdContainer right after super returns, so the base constructor must already have
        // set it. A layout without bottom_btn leaves this null, and the setAnimation call below
        // then throws.
        mBottomBtn = (TextView) mAdContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% on both axes around the view's center, since both pivots are 0.5
        // relative to the view itself.
        ScaleAnimation anim = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // With REVERSE and INFINITE, each 200 ms pass grows from 0.9 to 1.05 and the next shrinks
        // back. One full pulse therefore takes 400 ms, and it never stops on its own.
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(200);
        // setAnimation only attaches the animation to the view; start marks it to begin on the
        // view's next draw.
        mBottomBtn.setAnimation(anim);
        anim.start();
    }

    /**
     * Fixed image style 1, overriding the base class value for this layout.
     */
    @Override
    protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup view = (ViewGroup)mAdContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * This style has no standalone banner image view, so null is returned.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView view =  (TextView)mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView view =  (TextView)mAdContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        // Unlike style 1, this style shows an app icon, taken from the ad_icon view.
        ImageView view = (ImageView)mAdContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView view =  (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }



    /**
     * The button text view is default_btn, a different view from mBottomBtn, which gets its text
     * in setNativeDate instead.
     */
    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView)mAdContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Clicks are taken on the pulsing bottom button held since construction, not on a lookup made
     * at call time.
     */
    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView view =  mBottomBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View view =  mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return R.layout.ssdk_interction_style_10;
    }

    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        TextView view =  (TextView)mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Runs the base implementation first, then copies the ad's button text onto the bottom button.
     * A null ad skips the copy and leaves the previous text in place.
     */
    @Override
    public void setNativeDate(AdViewBase<?> nativeDate) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeDate);
        if (nativeDate != null) {
            mBottomBtn.setText(nativeDate.getButtonText());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
