/*
 * Adapts Sigmob's native ad data to the common ad view base. Title, description and button text
 * come from the data. Icon, images, media view, privacy and ad-choices members return null, an
 * empty list or zero, and isVideo is always false. A show or click is reported only after
 * onRegisterViews binds the container and its views through Sigmob, whose exposure and click
 * callbacks call reportShow and reportClick.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sigmob.windad.natives.WindNativeAdData;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

/** Sigmob's self-render ad for the render styles: its texts, and its views bound to Sigmob for exposure and clicks. */
public class SigmobNativeAd extends AdViewBase<WindNativeAdData> {
    /**
     * Optional. If it is set before registration, it is the context passed to Sigmob's binding;
     * otherwise the container's context is used.
     */
    private Activity activity;

    public SigmobNativeAd(WindNativeAdData adData, @Nullable IAdListener adListener) {
        super(adData, adListener);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void render() {
        // The render style draws the views; Sigmob binds them in onRegisterViews.
    }

    @Override
    public View getMediaView() {
        // Returns null, so a style that places a media view has none to place for this ad.
        return null;
    }

    @Override
    public String getDescription() {
        return data.getDesc();
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        // Returns a new empty list on each call rather than null, so callers can iterate it
        // without a check.
        return new ArrayList<>();
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getButtonText() {
        return data.getCTAText();
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public String getPrivacyUrl() {
        return null;
    }

    @Override
    public String getAdChoicesUrl() {
        return null;
    }

    @Override
    public int getAdChoicesIconRes() {
        return 0;
    }

    @Override
    protected void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> views) {
        data.bindViewForInteraction(activity != null ? activity : container.getContext(), container, views,
                new WindNativeAdData.NativeADEventListener() {
                    @Override
                    public void onADExposed() {
                        reportShow();
                    }

                    @Override
                    public void onADClicked() {
                        reportClick();
                    }
                });
    }
}
