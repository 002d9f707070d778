/*
 * Adapts a CSJ TTNativeAd, held in the inherited data field, to the AdViewBase contract. The
 * getters read the title, description, icon, images, button text and source straight from the SDK
 * object. View registration hands the caller's views to the SDK so it can track impressions and
 * clicks. onRegisterView first checks by reflection for a method on AdViewBase, and only when that
 * lookup fails does it wrap its single view in a list and call onRegisterViews. onRegisterViews
 * attaches a download listener and forwards the SDK's click and show callbacks to reportClick and
 * reportShow.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.csjcore.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends AdViewBase<TTNativeAd> {
    /**
     * Used only to build a new TtDownloadListener each time views are registered.
     */
    private AdLoader adLoader;

    public CsjNativeAd(TTNativeAd ttNativeAd, IAdListener listener, AdLoader adLoader) {
        super(ttNativeAd, listener);
        this.adLoader = adLoader;
    }

    /**
     * 释放原生广告资源
     */
    @Override
    public void render() {
        long start = System.currentTimeMillis();
        // The render style draws the views; CSJ binds them in onRegisterViews.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRegisterView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long start = System.currentTimeMillis();
        boolean foundMethod = false;
        try {
            // getDeclaredMethod searches only methods declared on AdViewBase itself, not inherited
            // ones, for a name decoded at runtime with parameters (ViewGroup, List). If the method
            // is found, this method registers nothing.
            AdViewBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            foundMethod = true;
        } catch (NoSuchMethodException e) {
            // The lookup failure is printed and swallowed, so foundMethod stays false and the
            // fallback below runs.
            e.printStackTrace();
        }

        //if method not found, try use old api
        if (!foundMethod) {
            Logger4.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The fallback treats the one given view as the only clickable view.
            List<View> views = new ArrayList<>();
            views.add(view);
            onRegisterViews(viewGroup, views);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long start = System.currentTimeMillis();
        // Registration is silently skipped when there is no ad object or no click views.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            // With no container given, it is taken from the first click view: that view itself if
            // it is a ViewGroup, otherwise its parent. A detached non-group view leaves the
            // container null, and null is passed on to the SDK.
            if (container == null){
                View firstView = clickViews.get(0);
                if (firstView instanceof ViewGroup){
                    container = (ViewGroup)firstView;
                } else if (firstView.getParent() != null) {
                    container = ((ViewGroup) firstView.getParent());
                } else {
                    container = null;
                }
            }
            // Two separate copies give the SDK independent creative and click lists, so the
            // caller's list is not shared with it.
            List<View> views = new ArrayList<>(clickViews);
            List<View> cliks = new ArrayList<>(clickViews);
            // The listener is set before registering, and each call replaces any earlier listener
            // with a new one.
            data.setDownloadListener(new TtDownloadListener(adLoader));
            data.registerViewForInteraction(container, views, cliks, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long start = System.currentTimeMillis();
                    // Both onAdClicked and onAdCreativeClick report through reportClick, so either
                    // kind of click counts as a click.
                    reportClick();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1697700650434L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                    long start = System.currentTimeMillis();
                    reportClick();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1697700650434L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ttNativeAd) {
                    long start = System.currentTimeMillis();
                    // The SDK's show callback is the only source of the impression report in this
                    // class.
                    reportShow();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1697700650434L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从广告的额外信息中读取一个字段，读取失败时返回空字符串
     *
     * @return 额外信息中的字段值
     */
    @Override
    public String getAdvertiser() {
        long start = System.currentTimeMillis();
        String value = "";
        // The extra-info map is read without a null check on data, so a null ad object throws
        // here, before the try block.
        Map<String, Object> mediaExtraInfo = data.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            // A missing entry yields null, and the optString call then throws
            // NullPointerException. A value that is not a JSONObject throws ClassCastException.
            // Both are caught, and value stays empty. optString itself returns an empty string
            // when the field is absent.
            try {
                JSONObject extraJson = (JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                value = extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 获取显示的在原生广告上的图标
     *
     * @return 图标资源id
     */
    @Override
    public int getAdChoicesIconRes() {
        long start = System.currentTimeMillis();
        // The drawable comes from the csjcore module's resources, not from the ad object, so every
        // ad of this type shows the same tag.
        int sceneadsdk_module_csj_ad_tag = R.drawable.sceneadsdk_module_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneadsdk_module_csj_ad_tag;
    }

    /**
     * 获取广告物料展示控件，用于获取设置给广告
     *
     * @return 广告物料展示控件
     */
    @Override
    public View getMediaView() {
        long start = System.currentTimeMillis();
        // The SDK's own ad view is returned as is, with no null handling.
        View adView = data.getAdView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    /**
     * 获取原生广告的呼吁操作按钮
     *
     * @return 广告按钮
     */
    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        String buttonText = data.getButtonText();
        // TextUtils.isEmpty treats both null and "" as missing, and either is replaced by a fixed
        // fallback label.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    /**
     * 获取广告的消息内容
     *
     * @return 广告的消息内容
     */
    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String description = data.getDescription();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * 获取原生广告的logo图标
     *
     * @return 原生广告logo图标
     */
    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        // An ad without an icon yields a null URL instead of an empty string.
        TTImage icon = data.getIcon();
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1697700650434L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取原生广告的图片url地址
     *
     * @return 原生广告的图片地址
     */
    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // The URL list is built on the first call and cached in the inherited clickUrls field.
        // Later calls return the same list object, so later changes to the SDK's image list are
        // not picked up, and edits made by callers persist. A null image list caches an empty
        // list.
        if (clickUrls == null) {
            clickUrls = new ArrayList<>();
            List<TTImage> imageList = data.getImageList();
            if (imageList != null) {
                for (TTImage url : imageList) {
                    clickUrls.add(url.getImageUrl());
                }
            }
        }
        List<String> strings = clickUrls;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strings;
    }

    /**
     * 获取广告来源
     *
     * @return 广告来源
     */
    @Override
    public String getAdChoicesUrl() {
        long start = System.currentTimeMillis();
        // The value returned is the SDK's source string for the ad, not a URL the SDK supplies.
        String source = data.getSource();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * 获取隐私链接地址
     *
     * @return 隐私链接地址
     */
    @Override
    public String getPrivacyUrl() {
        long start = System.currentTimeMillis();
        // The privacy address is a fixed decoded constant, the same for every ad, and is not read
        // from the SDK object.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 获取原生卡片广告上的消息标题
     *
     * @return 原生卡片广告上的消息标题
     */
    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String title = data.getTitle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * 广告交互类型是否为4
     *
     * @return 交互类型为4则返回true，否则返回false
     */
    @Override
    public boolean isVideo() {
        long start = System.currentTimeMillis();
        // Only the SDK's interaction type code decides the result; the ad's images or media view
        // are not consulted.
        boolean video = data.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return video;
    }
}
