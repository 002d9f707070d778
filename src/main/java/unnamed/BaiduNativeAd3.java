/*
 * Adapts one NativeResponse from the ad SDK to the AdViewBase contract, answering the base class's
 * text, icon, image and media queries from the response. The SDK's click and exposure callbacks
 * become reportClick and reportShow. The media view is an XNativeView that the first getMediaView
 * call builds and later calls reuse. The image list is likewise built once into the inherited
 * clickUrls field. Registration goes from onRegisterView, which wraps a single view into a list
 * only when a reflection lookup fails, to onRegisterViews, which binds the views to the response
 * and installs the interaction listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends AdViewBase<NativeResponse> {
    /**
     * Created on the first getMediaView call and returned by every later call, so all callers of
     * this instance share the same rendered view.
     */
    private XNativeView adView;
    /**
     * Used only to construct the XNativeView; text resources are read through AdConfig2's
     * application instead.
     */
    private Context context;

    public BaiduNativeAd3(Context context, NativeResponse nativeResponse, IAdListener iAdListener) {
        super(nativeResponse, iAdListener);
        this.context = context;
    }

    /**
     * Returns the bundled logo resource whatever the response holds, while getAdChoicesUrl below
     * takes the logo URL from the response itself.
     */
    @Override
    public int getAdChoicesIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650398L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public String getAdChoicesUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String baiduLogoUrl = this.data.getBaiduLogoUrl();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650398L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the first call builds the view, binds the response with setNativeItem and then
        // calls render; later calls skip the whole block.
        if (this.adView == null) {
            this.adView = new XNativeView(this.context);
            this.adView.setShowProgress(true);
            // -7829368 is opaque gray (0xFF888888, the value of Color.GRAY) for the bar, and
            // -16777216 is opaque black (Color.BLACK) for the background behind it.
            this.adView.setProgressBarColor(-7829368);
            this.adView.setProgressBackgroundColor(-16777216);
            this.adView.setProgressHeightInDp(1);
            this.adView.setNativeItem(this.data);
            this.adView.render();
        }
        XNativeView xNativeView = this.adView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650398L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return xNativeView;
    }

    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        // isVideo is true when the response's action type is 2, which selects the download label;
        // any other type gets the detail label. The string is resolved through the application's
        // resources, not the stored context.
        int i = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String string = AdConfig2.getApplication().getResources().getString(i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650398L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String desc = this.data.getDesc();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650398L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = this.data.getIconUrl();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650398L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // Built once into the inherited clickUrls field and then returned as is, so later calls
        // give the same list object even if the response changes.
        if (this.clickUrls == null) {
            this.clickUrls = new ArrayList();
            // A single image URL wins, and the multi-picture list is used only when that URL is
            // null or empty. If both are absent, the cached list stays empty rather than null: an
            // image URL of "" and a null multi-picture list give [].
            if (!TextUtils.isEmpty(this.data.getImageUrl())) {
                this.clickUrls.add(this.data.getImageUrl());
            } else if (((NativeResponse) this.data).getMultiPicUrls() != null && ((NativeResponse) this.data).getMultiPicUrls().size() > 0) {
                this.clickUrls.addAll(((NativeResponse) this.data).getMultiPicUrls());
            }
        }
        List<String> list = this.clickUrls;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650398L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getPrivacyUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // Built from constant arrays, not read from the response.
        String privacyUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650398L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return privacyUrl;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike getHeadline, this returns a constant string rather than the response's title.
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650398L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Exposes the response's own title, which getTitle does not return.
     */
    public String getHeadline() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.data.getTitle();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650398L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        // Action type 2 is the only value that gives true; getButtonText relies on this to pick
        // its label.
        boolean z = this.data.getAdActionType() == 2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650398L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Does no rendering work; the media view is rendered inside getMediaView instead.
     */
    @Override
    public void render() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650398L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onRegisterView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        // getDeclaredMethod searches only methods declared directly on AdViewBase, not inherited
        // ones. When the lookup succeeds, z becomes true and this method returns without
        // registering anything.
        try {
            // Only fall back to the list variant when the base class does not declare it
            AdViewBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            z = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!z) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single view is wrapped in a one-element list, so onRegisterViews treats it as
            // both the clickable view and the creative view.
            ArrayList arrayList = new ArrayList();
            arrayList.add(view);
            onRegisterViews(viewGroup, arrayList);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650398L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onRegisterViews(@NonNull ViewGroup viewGroup, @NonNull final List<View> list) {
        // Declared final so the anonymous listener below can capture the container that it passes
        // to recordImpression.
        final View view;
        final ViewGroup viewGroup2;
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is registered when the response is missing or the list is null or empty.
        if (this.data != null && list != null && list.size() > 0) {
            // With no container given, the first view decides it: that view itself when it is a
            // ViewGroup, otherwise its parent. A detached view that is not a group leaves both the
            // container and the impression view null.
            if (viewGroup == null) {
                View view2 = list.get(0);
                if (view2 instanceof ViewGroup) {
                    viewGroup2 = (ViewGroup) view2;
                    view = viewGroup2;
                } else if (view2.getParent() != null) {
                    viewGroup2 = (ViewGroup) view2.getParent();
                    view = viewGroup2;
                } else {
                    view = null;
                    viewGroup2 = null;
                }
            } else {
                view = viewGroup;
                viewGroup2 = viewGroup;
            }
            ((NativeResponse) this.data).registerViewForInteraction(viewGroup2, list, list, new NativeResponse.AdInteractionListener() {
                // A click is logged and forwarded to reportClick. The same list was passed twice
                // to registerViewForInteraction, as both the clickable views and the creative
                // views.
                @Override
                public void onAdClick() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduNativeAd3.this.reportClick();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1697700650398L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Union clicks, exposure failures and status changes are accepted but trigger no
                // reporting.
                @Override
                public void onAdUnionClick() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1697700650398L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Exposure records the impression on the captured container view first, then calls
                // reportShow.
                @Override
                public void onADExposed() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) BaiduNativeAd3.this.data).recordImpression(view);
                    BaiduNativeAd3.this.reportShow();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1697700650398L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1697700650398L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1697700650398L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650398L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
