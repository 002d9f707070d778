/*
 * Builds an interstitial ad style with a title, subtitle, icon and a pulsing bottom button, all
 * looked up by id in mAdContainer. The button is found in a field initializer and animated in the
 * constructor, and it serves both as the label view and as the click target. Banner content goes
 * to advanced_view_container and no banner image view is reported. Unlike the other two styles,
 * there is no countdown renderer override or light background spin, and it adds getIconIV.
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

/**
 * type:inter
 * styleId:8
 */
public class InteractionStyle8 extends BaseInteractionRender {
    public InteractionStyle8(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // A gentler pulse than the other styles, 90% to 105% around the center, 200 ms each way,
        // reversing forever.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF ,0.5f,Animation.RELATIVE_TO_SELF ,0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(-1);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        // No null check: the layout must contain bottom_btn, because mBtn is used directly here.
        mBtn.setAnimation(animation);
        animation.start();
    }

    /**
     * Field initializers run after super(...) returns and before the rest of the constructor body,
     * so this lookup has already happened when the constructor starts the animation.
     */
    private final TextView mBtn = mAdContainer.findViewById(R.id.bottom_btn);


    @Override
    public int getAdContainerLayout() {
        long s1= System.currentTimeMillis();
        // Layout resource for this style; bottom_btn, title, sub_title, icon and the other ids
        // come from it.
        int ret= R.layout.ssdk_interction_style_8;
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649998L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getAdTagIV() {
        long s1= System.currentTimeMillis();
        ImageView ret= mAdContainer.findViewById(R.id.ad_tag);
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649998L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getAdTitleTV() {
        long s1= System.currentTimeMillis();
        TextView ret= mAdContainer.findViewById(R.id.title);
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649998L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long s1= System.currentTimeMillis();
        // Banner content is placed in advanced_view_container rather than a banner_container view.
        ViewGroup ret= mAdContainer.findViewById(R.id.advanced_view_container);
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649998L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getBannerIV() {
        long s1= System.currentTimeMillis();
        ImageView ret= null;
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649998L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * The pulsing bottom button is also the view that receives the button label.
     */
    @Override
    public TextView getBtnTV() {
        long s1= System.currentTimeMillis();
        TextView ret= mBtn;
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649998L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @NonNull
    @Override
    public View getClickView() {
        long s1= System.currentTimeMillis();
        // Delegates to getBtnTV, so the click target always matches the label view.
        View ret= getBtnTV();
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649998L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getCloseBtn() {
        long s1= System.currentTimeMillis();
        View ret= mAdContainer.findViewById(R.id.close_btn);
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649998L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getCountdownTV() {
        long s1= System.currentTimeMillis();
        TextView ret= mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649998L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getDesTV() {
        long s1= System.currentTimeMillis();
        TextView ret= mAdContainer.findViewById(R.id.sub_title);
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649998L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * Only this style provides an icon view.
     */
    @Override
    public ImageView getIconIV() {
        long s1= System.currentTimeMillis();
        ImageView ret= mAdContainer.findViewById(R.id.icon);
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649998L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * Style code 1, matching the other styles shown.
     */
    @Override
    protected int getImageStyle() {
        long s1= System.currentTimeMillis();
        int ret= 1;
        long s2= System.currentTimeMillis();
        if((s2-s1)>1697700649998L){
            System.out.println((s2-s1)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }


}
