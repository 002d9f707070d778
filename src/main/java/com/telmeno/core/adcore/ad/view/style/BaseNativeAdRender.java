/*
 * Binds one native ad's data onto an inflated container whose child views subclasses supply
 * through getter hooks. The constructor inflates the container from getAdContainerLayout() and
 * then calls initBannerRender(), so both hooks run before any subclass field is set. setNativeDate
 * fills title, advertiser text, ad mark, button, description, banner and icon, and can add a shake
 * overlay. It then registers the banner container and click views with the ad. setExtraInfos,
 * setAdStyle and setShakeEnable are read inside setNativeDate, so they take effect only when
 * called before it.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.ImageBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BannerRender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AdViewBase;
import unnamed.ImageLoaderHelper;
import unnamed.Logger4;
import unnamed.ViewUtils;

public abstract class BaseNativeAdRender implements INativeAdRender {
    /**
     * Holds the application context, so the renderer keeps no reference to the caller's context.
     */
    private Context mContext;
    protected final static boolean SHOW_BUTTON = true;
    protected final static boolean SHOW_AD_MARQUEE_VIEW = false;
    protected ViewGroup mAdContainer;
    protected BannerRender mBannerRender;
    private int adStyle;
    boolean needDisplayMarquee ;
    boolean mEnableDownloadGuide;
    protected boolean wrapHeight;
    private String appName, developerName;
    private boolean enableShakeView;

    public BaseNativeAdRender(Context context, ViewGroup parent) {
        mContext = context.getApplicationContext();
        // Inflates with the caller's context and with attachToRoot false, so the container is not
        // added to parent here; parent only supplies the layout params.
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(),parent,false);
        initBannerRender();
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        this.wrapHeight = wrapHeight;
    }

    protected void setBannerRender(BannerRender render) {
        mBannerRender = render;
    }

    /**
     * Wraps getBannerIV() in an ImageBannerRender; when that returns null, mBannerRender stays
     * null and setNativeDate skips banner rendering. It runs from the constructor, after
     * mAdContainer has been set.
     */
    protected void initBannerRender() {
        ImageView bannerIV = getBannerIV();
        if (bannerIV != null) {
            setBannerRender(new ImageBannerRender(bannerIV));
        }
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        return (T) mAdContainer;
    }

    protected TextView getAdDiscountTV() {
        return null;
    };

    public BannerRender getBannerRender(){
        return mBannerRender;
    }

    /**
     * Collects clickable views in a fixed order: button, banner container, icon, title,
     * description, extra click view. Null getters are skipped, and because nothing checks for
     * duplicates, a view returned by two getters is listed twice.
     */
    protected List<View> getClickViews() {
        List<View> clickViews = new ArrayList<>();
        checkAndSetView(clickViews, getBtnTV());
        checkAndSetView(clickViews, getBannerContainer());
        checkAndSetView(clickViews, getIconIV());
        checkAndSetView(clickViews, getAdTitleTV());
        checkAndSetView(clickViews, getDesTV());
        checkAndSetView(clickViews, getClickView());
        return clickViews;
    }

    protected void checkAndSetView(List<View> clickViews, View view) {
        if (view != null) {
            clickViews.add(view);
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Nullable
    public ViewGroup getShakeContainer(){
        return null;
    }

    @Override
    public void setDisplayMarquee(boolean display) {
        needDisplayMarquee = display;
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        mEnableDownloadGuide = enable;
    }

    @Override
    public void setNativeDate(AdViewBase<?> adViewBase) {
        Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null ad leaves every view untouched and registers nothing.
        if (adViewBase == null) {
            return;
        }
        TextView titleView = getAdTitleTV();
        if (titleView != null) {
            titleView.setText(getTitle(adViewBase));
        }

        // Shows the advertiser name, or sets the view to GONE so it takes no space when the name
        // is empty.
        TextView discountView = getAdDiscountTV();
        if(discountView != null){
            String desc = adViewBase.getAdvertiser();
            if (TextUtils.isEmpty(desc)) {
                discountView.setVisibility(View.GONE);
            } else {
                discountView.setVisibility(View.VISIBLE);
                discountView.setText(desc);
            }
        }

        // Ad mark precedence: a non-zero AdChoices resource wins, then a non-empty label URL
        // loaded through the image loader; with neither, the mark is hidden.
        if (adViewBase.getAdChoicesIconRes() != 0){
            ImageView adMark = getAdTagIV();
            if (adMark != null) {
                adMark.setImageResource(adViewBase.getAdChoicesIconRes());
            }
            ViewUtils.show(adMark);
        }else if (!TextUtils.isEmpty(adViewBase.getAdLabel())) {
            ImageView adMark = getAdTagIV();
            if (adMark != null) {
                ImageLoader.getInstance().displayImage(adViewBase.getAdLabel(), adMark, ImageLoaderHelper.getDisplayOptions());
            }
            ViewUtils.show(adMark);
        } else {
            ViewUtils.hide(getAdTagIV());
        }

        TextView buttonView = getBtnTV();
        if (buttonView != null) {
            buttonView.setText(adViewBase.getButtonText());
        }

        TextView desTV = getDesTV();
        if(desTV != null){
            desTV.setText(getDesc(adViewBase));
        }

        if (mBannerRender != null) {
            mBannerRender.render(adViewBase);
        }
        // Inflates the shake layer into the subclass's shake container when one exists; without a
        // container, only ad style 51 gets an overlay placed over the banner after layout.
        if (enableShakeView) {
            ViewGroup container = getShakeContainer();
            if (container != null) {
                LayoutInflater.from(container.getContext()).inflate(R.layout.ssdk_layout_shake_layer, container, true);
            } else if (adStyle == 51) {
                addShakeViewWhenCustomRender();
            }
        }

        ImageView iconIV = getIconIV();

        if (iconIV != null) {
            // Falls back to the first image URL when the icon URL is empty; for example, an empty
            // icon URL with images [a, b] loads a. When no URL is found, the icon goes INVISIBLE
            // and keeps its space.
            String imageUrl = adViewBase.getIconUrl();

            if (TextUtils.isEmpty(imageUrl)) {
                List<String> list = adViewBase.getImageUrls();
                if (list != null && list.size() > 0) {
                    imageUrl = list.get(0);
                }
            }

            if (imageUrl != null) {
                iconIV.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imageUrl, iconIV, ImageLoaderHelper.getDisplayOptions());
            } else {
                iconIV.setVisibility(View.INVISIBLE);
            }
        }

        // getBannerContainer() must not return null here because it is used without a check. It is
        // tagged with the layout id and with this renderer.
        ViewGroup layout = getBannerContainer();
        layout.setTag(R.id.tag_layout_id, getAdContainerLayout());
        layout.setTag(R.id.tag_native_render, this);

        List <View> clickViews = getClickViews();
        ViewGroup container = getAdContainer();
        // The renderer is set on the ad before registerView and attachViews receive the banner
        // container, the outer container and the click list.
        adViewBase.setNativeAdRender(this);
        adViewBase.registerView(layout, container);
        adViewBase.attachViews(layout, clickViews);
    }

    /**
     * Uses the ad title, or the extra-info text when the title is empty.
     */
    private String getTitle(AdViewBase<?> adViewBase) {
        String title = adViewBase.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = getExtraInfoText();
        }
        return title;
    }

    private String getDesc(AdViewBase<?> adViewBase) {
        String desc = adViewBase.getDescription();
        if (TextUtils.isEmpty(desc)) {
            desc = getExtraInfoText();
        }
        return desc;
    }

    /**
     * Waits for the banner container's first global layout, when its measured size and position
     * are known, then adds a shake layer to its parent with the same width, height, X and Y. The
     * listener removes itself first, so only one overlay is added. The parent must be a ViewGroup.
     */
    private void addShakeViewWhenCustomRender() {
        Logger4.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                View view = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.ssdk_layout_shake_layer,parent, false);
                parent.addView(view, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                view.setX(bannerContainer.getX());
                view.setY(bannerContainer.getY());
            }
        });
    }

    /**
     * Returns appName when it is non-empty, otherwise developerName, which may itself be null or
     * empty; for example, an empty appName and a developerName of Foo give Foo.
     */
    private String getExtraInfoText() {
        String text = !TextUtils.isEmpty(appName) ? appName : developerName;
        return text;
    }

    /**
     * A null or empty map keeps the names stored before; a non-empty map that lacks a key sets
     * that name to null.
     */
    public void setExtraInfos(Map<String, String> infos) {
        if (infos != null && infos.size() > 0) {
            appName = infos.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            developerName = infos.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + developerName);
        }
    }

    public void setAdStyle(int style) {
        adStyle = style;
    }

    public void setShakeEnable(boolean enable){
        enableShakeView = enable;
    }
}
