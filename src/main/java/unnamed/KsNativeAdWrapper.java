/*
 * Adapts a native ad from the SDK to the AdViewBase contract: the getters read text, icon, images
 * and source straight from the wrapped ad in data, and getMediaView asks it for a muted video
 * view. View registration funnels into onRegisterViews, which hands the click views to the ad and
 * routes its click and show callbacks into reportClick and reportShow.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdWrapper extends AdViewBase<KsNativeAd> {
    public KsNativeAdWrapper(KsNativeAd ksNativeAd, IAdListener iAdListener) {
        super(ksNativeAd, iAdListener);
    }

    @Override
    public void render() {
    }

    public KsNativeAd getAd() {
        return data;
    }

    @Override
    protected void onRegisterView(@NonNull ViewGroup parent, @NonNull View v) {
        boolean hasMethod = true;
        try {
            // Probes by reflection for a method declared on AdViewBase that takes a ViewGroup and
            // a List; only when it is absent does this method do any work.
            AdViewBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            hasMethod = false;
        }
        // Without the list-based method on the base class, register the single view as a list
        if (!hasMethod) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(v);
            onRegisterViews(parent, clickViews);
        }
    }

    @Override
    protected void onRegisterViews(@NonNull ViewGroup parent, @NonNull List<View> clickViews) {
        // Does nothing when there is no ad or no click view, so an empty list registers nothing.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            // With no parent, the first click view stands in: the view itself if it is a
            // ViewGroup, else its parent; a detached plain view leaves parent null, which is still
            // passed on.
            if (parent == null) {
                View clickView = clickViews.get(0);
                if (clickView instanceof ViewGroup) {
                    parent = (ViewGroup) clickView;
                } else if (clickView.getParent() != null) {
                    parent = (ViewGroup) clickView.getParent();
                } else {
                    parent = null;
                }
            }
            data.registerViewForInteraction(parent, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ad) {
                    reportClick();
                }

                @Override
                public void onAdShow(KsNativeAd ad) {
                    reportShow();
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    // Returns false, so this listener does not claim the download dialog; the two
                    // dialog callbacks above are left empty.
                    return false;
                }
            });
        }
    }

    @Override
    public int getAdChoicesIconRes() {
        return R.drawable.sceneadsdk_kuaishow_ks_ad_tag;
    }

    @Override
    public View getMediaView() {
        // Sound is switched off before the ad builds its video view, which is created against the
        // context from AdConfig2.
        KSAdVideoPlayConfigImpl ksAdVideoPlayConfig = new KSAdVideoPlayConfigImpl();
        ksAdVideoPlayConfig.setVideoSoundEnable(false);
        return data.getVideoView(AdConfig2.getContext(), ksAdVideoPlayConfig);
    }

    @Override
    public String getButtonText() {
        String desc = data.getActionDescription();
        // TextUtils.isEmpty covers both null and "", so either falls back to the fixed decoded
        // label.
        if (TextUtils.isEmpty(desc)) {
            desc = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return desc;
    }

    @Override
    public String getDescription() {
        return data.getAdDescription();
    }

    @Override
    public String getIconUrl() {
        return data.getAppIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in clickUrls; a null image list caches an empty list, and later
        // calls return that same list without reading the ad again.
        if (clickUrls == null) {
            clickUrls = new ArrayList<>();
            List<KsImage> imageList = data.getImageList();
            if (imageList != null) {
                for (KsImage image : imageList) {
                    clickUrls.add(image.getImageUrl());
                }
            }
        }
        return clickUrls;
    }

    @Override
    public String getAdChoicesUrl() {
        return data.getAdSource();
    }


    @Override
    public String getPrivacyUrl() {
        // The same decoded constant for every ad, not read from data.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTitle() {
        return data.getAppName();
    }

    @Override
    public boolean isVideo() {
        // True only when the interaction type is exactly 1; every other value counts as not video.
        return data.getInteractionType() == 1;
    }


}
