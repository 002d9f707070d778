/*
 * Builds one interstitial ad layout in which a single pulsing bottom button is both the action
 * label and the click target. The constructor finds the button, the countdown title row and the
 * scene title image in mAdContainer right after super, so the base constructor must already have
 * set that container up. It then starts an endless scale animation on the button. setNativeDate
 * lets the base fill the shared views first, then copies the adapter's button text onto the
 * button. The inner countdown render writes the remaining count while it is positive, and from
 * zero swaps the title row for the scene image.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.AdViewBase;
import unnamed.CountdownTextHolder;

public class InteractionStyle12 extends BaseInteractionRender {

    /**
     * The same view that getBtnTV looks up by id and getClickView returns, so text, clicks and the
     * pulse all act on one button.
     */
    private TextView mBottomBtn;

    /**
     * Read by the inner CountdownTimeRender when the count reaches zero, so they must be assigned
     * here in the constructor before any render call.
     */
    private LinearLayout llCountdownTitle;
    private ImageView sceneTitleIv;

    public InteractionStyle12(Context context, ViewGroup container) {
        super(context, container);
        mBottomBtn = mAdContainer.findViewById(R.id.bottom_btn);

        llCountdownTitle = mAdContainer.findViewById(R.id.ll_countdown_title);
        sceneTitleIv = mAdContainer.findViewById(R.id.scene_title_iv);

        //创建缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // The animation scales from 0.9 to 1.0 around the view's centre. With REVERSE and INFINITE
        // it grows for 200 ms, shrinks for 200 ms, and repeats, so one full pulse takes 400 ms.
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());     //加速减速插值器，开始结束时慢速变化，中间阶段快速变化
        scaleAnimation.setDuration(200);        //动画时间

        // The animation is attached to the button before start, so it plays on the button once the
        // button is drawn.
        mBottomBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_12;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return null;
    }

    @Override
    protected int getImageStyle() {
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        // Looks up the same id as mBottomBtn, so base code that sets text through this getter
        // writes to the pulsing button.
        return mAdContainer.findViewById(R.id.bottom_btn);
    }

    @NonNull
    @Override
    public View getClickView() {
        return mBottomBtn;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getCountdownTV() {
        return mAdContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_sub_title);
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    protected void initCountdownRender() {
        // The countdown render is bound to the countdown text view, which must exist in this
        // layout for the render to have a target.
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
    }

    @Override
    public void setNativeDate(AdViewBase<?> adAdapter) {
        super.setNativeDate(adAdapter);
        // When the adapter is null, only the base handling runs and the button keeps its current
        // text.
        if (adAdapter != null){
            mBottomBtn.setText(adAdapter.getButtonText());
        }
    }

    /**
     * A non-static inner class, so it can reach the outer llCountdownTitle and sceneTitleIv
     * fields.
     */
    private class CountdownTimeRender extends CountdownTextHolder {
        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        @Override
        public void render(int countdown) {
            TextView textView = getTextView();
            if (textView != null) {
                if (countdown > 0) {
                    // A countdown of 5 is boxed and passed as the single format argument to the
                    // decoded pattern.
                    textView.setText(String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), Integer.valueOf(countdown)));
                } else {
                    // countdown finished: swap the countdown title for the scene title image
                    llCountdownTitle.setVisibility(View.GONE);
                    // Any count of zero or below takes this branch. Repeated calls just reapply
                    // the same visibility.
                    sceneTitleIv.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
