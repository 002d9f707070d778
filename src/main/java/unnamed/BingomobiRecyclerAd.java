/*
 * Wraps a RecyclerAdData so the shared ad view base can read its title, description, icon, image
 * and source. onRegisterViews binds the caller's clickable views to the ad and sends each SDK
 * click to reportClick. For pattern type 2 it also binds a media view. The activity given to
 * setActivity is passed to the binding, so it should be set before onRegisterViews runs.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.bingomobicore.R;

import java.util.ArrayList;
import java.util.List;

public class BingomobiRecyclerAd extends AdViewBase<RecyclerAdData> {
    /**
     * Set only through setActivity and handed to bindAdToView; it stays null until then.
     */
    private Activity activity;

    public BingomobiRecyclerAd(RecyclerAdData recyclerAdData, @Nullable IAdListener adListener) {
        super(recyclerAdData, adListener);
    }

    @Override
    public void render() {
        // The render style draws the views; the ad binds them in onRegisterViews.
    }

    @Override
    public View getMediaView() {
        return null;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup sourceView, @NonNull List<View> clickViews) {
        // Nothing is bound without ad data or at least one click view, so an empty list returns
        // here.
        if (data == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }
        // With no source view, the first click view is used if it is a ViewGroup, otherwise its
        // parent; a view with no parent leaves sourceView null.
        if (sourceView == null) {
            View parent = clickViews.get(0);
            if (parent instanceof ViewGroup) sourceView = (ViewGroup) parent;
            else if (parent.getParent() != null) sourceView = (ViewGroup) parent.getParent();
            else sourceView = null;
        }
        // The SDK gets a new list, so later changes to the caller's list do not reach it.
        List<View> listClick = new ArrayList<>(clickViews);
        data.bindAdToView(activity, sourceView, listClick, new RecylcerAdInteractionListener() {
            @Override
            public void onAdClicked() {
                // Each click from the SDK is counted through the base class.
                reportClick();
            }
        });

        // Only pattern type 2 gets a media view, bound to the same source view; every video
        // callback is left empty.
        if (data.getAdPatternType() == 2) {
            data.bindMediaView(sourceView, new RecyclerAdMediaListener() {
                @Override
                public void onVideoLoaded() {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onVideoError() {
                }
            });
        }
    }

    @Override
    public int getAdChoicesIconRes() {
        return R.mipmap.sceneadsdk_module_bingomobi_ad_tag;
    }

    @Override
    public String getButtonText() {
        return data.getInteractionType()==1 ? "" : "";
    }

    @Override
    public String getDescription() {
        return data.getContent();
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built on the first call from the first image URL only, then cached in clickUrls, so
        // later calls return the same list.
        if (clickUrls == null) {
            clickUrls = new ArrayList<>();
            String url = data.getImgUrls()[0];
            clickUrls.add(url);
        }
        return clickUrls;
    }

    @Override
    public String getAdChoicesUrl() {
        return data.getFrom();
    }

    @Override
    public String getPrivacyUrl() {
        return "bingomobi";
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }
    @Override
    public boolean isVideo() {
        // Uses the same interaction-type test as getButtonText: type 1 is reported as video.
        return data.getInteractionType()==1;
    }
}
