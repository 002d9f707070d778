/*
 * Renders the first interaction ad style from layout ssdk_interction_style_1. Each view getter
 * overrides BaseInteractionRender and either looks up one child of the inherited mAdContainer by
 * id or returns null where this style has no such view. Image content goes through the nested
 * BannerRender that initBannerRender installs. When the ad carries more than one image URL,
 * BannerRender fills a horizontal strip with up to three image views; otherwise it hands the ad to
 * an AdvancedBannerRender drawn into the big-image container. Both containers are resolved once,
 * when initBannerRender runs, and kept for every later render call.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BaseBannerRender;

import java.util.List;

import unnamed.AdViewBase;
import unnamed.DisplayUtils;
import unnamed.ImageLoaderHelper;
import unnamed.ViewUtils;

public class InteractionStyle1 extends BaseInteractionRender {
    /**
     * With five URLs, only indexes 0 to 2 are examined, and an empty URL among them is skipped
     * rather than replaced by a later one.
     */
    private static final int MAX_SMALL_IMG_COUNT = 3; //小图个数最大限制

    public InteractionStyle1(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Builds the render from the big-image container returned by getBannerContainer and from the
     * small-image strip, so both views must already exist in mAdContainer when this runs. A
     * missing strip is stored as null, and multi-image ads then draw nothing.
     */
    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        BannerRender bannerRender = new BannerRender(getBannerContainer(), (LinearLayout) mAdContainer.findViewById(R.id.naive_interction_little_img_container));
        setBannerRender(bannerRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Chooses between the two image layouts on every render call and keeps no per-ad state apart
     * from the views it adds to the strip.
     */
    private static class BannerRender extends BaseBannerRender {
        private ViewGroup simpleBannerContainer;
        private LinearLayout multBannerContainer;
        /**
         * Display options are fetched once from ImageLoaderHelper and reused for every small
         * image.
         */
        private DisplayImageOptions mImageLoaderOpt;

        public BannerRender(ViewGroup simpleBannerContainer, LinearLayout multBannerContainer) {
            this.mImageLoaderOpt = ImageLoaderHelper.getDisplayOptions();
            this.simpleBannerContainer = simpleBannerContainer;
            this.multBannerContainer = multBannerContainer;
        }

        /**
         * Creates a fresh AdvancedBannerRender on each call, passes it image style 1, and lets it
         * draw the ad into the big-image container. It is used for ads with zero or one image URL
         * and for a null URL list.
         */
        private void renderBigImgLayout(AdViewBase<?> nativeData) {
            long startTime = System.currentTimeMillis();
            AdvancedBannerRender advancedRender = new AdvancedBannerRender(simpleBannerContainer);
            advancedRender.setImageStyle(1);
            advancedRender.render(nativeData);
            ViewUtils.refresh(simpleBannerContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Rebuilds the strip from the ad's URL list. It is called only when that list is non-null
         * and holds at least two entries, which render checks before calling.
         */
        private void renderSmallImgLayout(AdViewBase<?> nativeData) {
            long startTime = System.currentTimeMillis();
            // The strip lookup in initBannerRender yields null when the layout lacks that id, and
            // then nothing is drawn for this ad.
            if (multBannerContainer == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Clearing first keeps views from a previously rendered ad from piling up next to the
            // new ones.
            multBannerContainer.removeAllViews();
            List<String> imgUrlList = nativeData.getImageUrls();
            int size = Math.min(imgUrlList.size(), MAX_SMALL_IMG_COUNT);
            for (int index = 0; index < size; index++) {
                String imgUrl = imgUrlList.get(index);
                // Null or empty URLs get no view, so a list of two URLs with the second one empty
                // produces a single image.
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageView imageView = new ImageView(multBannerContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(multBannerContainer.getContext().getResources().getColor(R.color.ssdk_naive_interction_ad_img_bg));
                    // The view is added before its layout params are read: addView without params
                    // gives it LinearLayout defaults, which makes the cast below valid, while a
                    // fresh view has no params at all.
                    multBannerContainer.addView(imageView);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    // Each image fills the strip's height at a fixed 104 dp width, with 2.5 dp on
                    // the left and 2 dp on the right, all converted through DisplayUtils.dpToPx.
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = DisplayUtils.dpToPx(104.0f);
                    params.setMargins(DisplayUtils.dpToPx(2.5f), 0, DisplayUtils.dpToPx(2.0f), 0);
                    imageView.setLayoutParams(params);
                    // Universal Image Loader fetches and sets the bitmap asynchronously, so the
                    // view shows only its background color until the image arrives.
                    ImageLoader.getInstance().displayImage(imgUrl, imageView, mImageLoaderOpt);
                }
            }
            ViewUtils.refresh(multBannerContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Dispatches on the number of image URLs. Three URLs go to the small-image strip; one URL,
         * an empty list or a null list go to the big-image layout; a null ad draws nothing.
         */
        @Override
        public void render(AdViewBase<?> nativeData) {
            long startTime = System.currentTimeMillis();
            if (nativeData != null) {
                List<String> imgUrl = nativeData.getImageUrls();
                if (imgUrl != null && imgUrl.size() > 1) {
                    //如果多图
                    renderSmallImgLayout(nativeData);
                } else {
                    renderBigImgLayout(nativeData);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the big-image container that initBannerRender hands to BannerRender for single-image
     * ads.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup view = (ViewGroup)mAdContainer.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Returns null; image content in this style goes through BannerRender instead of a single
     * banner image view.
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
        TextView view =  (TextView)mAdContainer.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView view =  (TextView)mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * This style has no icon view, so null is returned.
     */
    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView view =  (ImageView) mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }



    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView view =  (TextView)mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * The clickable area is the view with id interction_title_img. Because the method is declared
     * NonNull, the layout needs to contain that id.
     */
    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View view =  mAdContainer.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View view =  mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Layout resource for this style; its ids are the ones the getters in this class look up.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return R.layout.ssdk_interction_style_1;
    }


    /**
     * Uses the same countdown id as the other interaction styles in this package.
     */
    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        TextView view =  (TextView)mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1697700649994L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }


}
