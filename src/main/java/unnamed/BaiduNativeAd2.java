/*
 * Adapts a Baidu native ad response to the AdViewBase contract. The getters read title,
 * description, icon, images, brand name and logo URL from the inherited data field. The register
 * methods bind views so the SDK reports impressions and clicks. onRegisterView funnels a single
 * view into onRegisterViews when a reflective lookup on AdViewBase fails. onRegisterViews hands
 * the views to the SDK with a listener that forwards exposure to reportShow and clicks to
 * reportClick. Each overridden method also times its own body and prints the elapsed milliseconds
 * with a decoded suffix only when that exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends AdViewBase<NativeResponse> {


    /**
     * Passes the response and listener straight to AdViewBase; this class declares no fields of
     * its own.
     */
    public BaiduNativeAd2(NativeResponse bean, IAdListener listener) {
        super(bean, listener);
    }

    /**
     * Renders nothing. The body only takes two back-to-back timestamps, so elapsed is normally 0
     * and the print branch does not run.
     */
    @Override
    public void render() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onRegisterView(@NonNull ViewGroup container, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean methodFound = false;
        try {
            // Looks up, by a decoded name, a method on AdViewBase taking (ViewGroup, List).
            // getDeclaredMethod sees only methods declared on AdViewBase itself, not inherited
            // ones. When the lookup succeeds, this method does nothing further with the view.
            AdViewBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            methodFound = true;
        } catch (NoSuchMethodException e) {
            // A missing method is not fatal: the stack trace is printed and methodFound stays
            // false, which drives the fallback below.
            e.printStackTrace();
        }
        // Without the looked-up method, register the single view through the list variant
        if (!methodFound) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(view);
            onRegisterViews(container, views);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless data is non-null and clickViews holds at least one element, so an empty
     * list registers no listener.
     */
    @Override
    protected void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long currentTimeMillis = System.currentTimeMillis();
        if (data != null && clickViews != null && clickViews.size() > 0) {
            // With no container, it falls back to the first click view if that view is itself a
            // ViewGroup, otherwise to its parent. A detached view that is not a group leaves
            // container null.
            if (container == null) {
                View v = clickViews.get(0);
                if (v instanceof ViewGroup) {
                    container = (ViewGroup) v;
                } else if (v.getParent() != null) {
                    container = (ViewGroup) v.getParent();
                }
            }
            // A separate final copy is needed because container may be reassigned above, so the
            // anonymous listener cannot capture it. The listener passes this copy to
            // recordImpression.
            ViewGroup interactionView = container;
            // The same clickViews list is given for both list parameters.
            data.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {

                // On exposure, it logs, records the impression against the resolved container,
                // then reports the show to the base class.
                @Override
                public void onADExposed() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.recordImpression(interactionView);
                    reportShow();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1697700650397L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Exposure failure, status changes and union clicks are only timed. The reason
                // code is ignored and nothing is reported.
                @Override
                public void onADExposureFailed(int reason) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1697700650397L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1697700650397L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A click is logged and forwarded through reportClick; no other state is touched.
                @Override
                public void onAdClick() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportClick();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1697700650397L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1697700650397L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns the bundled Baidu logo mipmap, whatever the response holds.
     */
    @Override
    public int getAdChoicesIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int logoRes = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoRes;
    }

    /**
     * Returns the response's Baidu logo URL, not any action text.
     */
    @Override
    public String getCallToAction() {
        long currentTimeMillis = System.currentTimeMillis();
        String logoUrl = data.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    /**
     * Always returns null, so no media view is supplied for this ad.
     */
    @Override
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Chooses the label by isVideo: the download string when it is true, the detail string
     * otherwise. The label is resolved through the context returned by AdConfig2.getContext().
     */
    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        int label;
        if (isVideo()) {
            label = R.string.baidu_ad_btn_ad_download;
        } else {
            label = R.string.baidu_ad_btn_ad_detail;
        }
        String buttonText = AdConfig2.getContext().getResources().getString(label);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String desc = data.getDesc();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Builds the list lazily into the inherited clickUrls field on the first call and returns that
     * same instance afterwards. Later changes to the response are therefore not seen, and edits a
     * caller makes to the list persist.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        if (clickUrls == null) {
            clickUrls = new ArrayList<>();
            // A non-empty single image URL wins, and the multi-picture list is used only when it
            // is absent. For example, image "" with pictures [a, b] gives [a, b]. With neither,
            // the cached list stays empty.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                clickUrls.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                clickUrls.addAll(data.getMultiPicUrls());
            }
        }
        List<String> list = clickUrls;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns the brand name read from the response, not a URL.
     */
    @Override
    public String getAdChoicesUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String brandName = data.getBrandName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    /**
     * Returns a fixed decoded string; nothing is read from the response.
     */
    @Override
    public String getPrivacyUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = data.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * True only when the response's action type equals 2; getButtonText uses this to pick its
     * label.
     */
    @Override
    public boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = data.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
