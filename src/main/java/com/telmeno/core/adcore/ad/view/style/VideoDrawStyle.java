/*
 * Supplies BaseFeedRender with the views of a video draw-style feed ad. Each getter finds its view
 * by ID under mAdContainer, so it returns null until that container holds the layout named by
 * getAdContainerLayout. getBtnTV restyles the button every time it is fetched, using the colors
 * last given to setBtnBackgroundColors and setBtnTextColor, so those setters only show after a
 * later getBtnTV call. initBannerRender wraps the view from getBannerContainer in an
 * AdvancedBannerRender with image style 2. The banner image view and the close button are reported
 * as absent (null).
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.DisplayUtils;

public class VideoDrawStyle extends BaseFeedRender {
    /**
     * Gradient stops for the button background, starting as two fixed colors. getBtnTV applies
     * them only when there are at least two entries, and setBtnBackgroundColors keeps that true by
     * doubling a single color.
     */
    private int[] colors = new int[]{0xFFF5454D, 0xFFC835F4};
    /**
     * Button text color. getBtnTV skips it when it is 0, so a value of 0 leaves the layout's own
     * text color in place rather than making the text transparent.
     */
    private int btnTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public VideoDrawStyle(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
        long TIMESTAMP = System.currentTimeMillis();
        int ssdk_video_draw_style_layout = R.layout.ssdk_video_draw_style_layout;
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650008L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ssdk_video_draw_style_layout;
    }

    @Override
    public ImageView getAdTagIV() {
        long TIMESTAMP = System.currentTimeMillis();
        // findViewById returns null rather than throwing when no view has this ID, and the callers
        // receive that null as is.
        ImageView result = mAdContainer.findViewById(R.id.ad_tag);
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650008L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getIconIV() {
        long TIMESTAMP = System.currentTimeMillis();
        ImageView result = mAdContainer.findViewById(R.id.ad_icon);
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650008L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getAdTitleTV() {
        long TIMESTAMP = System.currentTimeMillis();
        TextView result = mAdContainer.findViewById(R.id.ad_title);
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650008L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public TextView getDesTV() {
        long TIMESTAMP = System.currentTimeMillis();
        TextView result = mAdContainer.findViewById(R.id.ad_des);
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650008L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getBtnTV() {
        long TIMESTAMP = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.ad_btn);
        if (colors != null && colors.length > 1) {
            // A new drawable is built on each call, running bottom-left to top-right, and it
            // replaces whatever background the layout set. Repeated calls therefore never stack
            // backgrounds.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
            gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(22f));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            view.setBackground(gradientDrawable);
        }
        // Zero is the "not set" marker here, not a color to apply.
        if (btnTextColor != 0) {
            view.setTextColor(btnTextColor);
        }
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650008L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long TIMESTAMP = System.currentTimeMillis();
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650008L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long TIMESTAMP = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) mAdContainer.findViewById(R.id.ad_view_container);
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650008L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @NonNull
    @Override
    public View getClickView() {
        long TIMESTAMP = System.currentTimeMillis();
        View result = mAdContainer.findViewById(R.id.click_view);
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650008L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public View getCloseBtn() {
        long TIMESTAMP = System.currentTimeMillis();
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650008L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @AdvancedBannerRender.ImageStyle
    protected int getDrawStyle() {
        long TIMESTAMP = System.currentTimeMillis();
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650008L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 2;
    }

    /**
     * 初始化Banner的渲染器
    */
    @Override
    protected void initBannerRender(){
        long TIMESTAMP = System.currentTimeMillis();
        // The container is whatever findViewById yields at this moment. This method therefore has
        // to run after the layout is in mAdContainer.
        AdvancedBannerRender render = new AdvancedBannerRender(getBannerContainer());
        // The image style is set before the render is handed over, so the base class never holds
        // an unconfigured render.
        render.setImageStyle(getDrawStyle());
        setBannerRender(render);
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650008L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置按钮背景色，只给一个颜色时渐变两端使用同一颜色
     */
    public void setBtnBackgroundColors(int[] colors) {
        long TIMESTAMP = System.currentTimeMillis();
        // A null or empty array leaves the current colors unchanged. A single color c becomes {c,
        // c}, which draws a flat fill. A longer array is stored as given, not copied, so later
        // changes the caller makes to it appear on the next getBtnTV.
        if (colors != null && colors.length > 1) {
            this.colors = colors;
        } else if(colors != null && colors.length == 1){
            this.colors = new int[] { colors[0], colors[0] };
        }
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650008L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置按钮文字颜色
     */
    public void setBtnTextColor(int color){
        long TIMESTAMP = System.currentTimeMillis();
        // The color takes effect on the next getBtnTV. Passing 0 makes that call keep the layout's
        // color.
        this.btnTextColor = color;
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650008L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
