package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;

/** A GDT ad's render style: the style itself, handed through (GDT's own container is bound by NativeAdWrapper). */
public class GdtInteractionAdRenderWrapper implements IInteractionAdRender {
    private final IInteractionAdRender render;

    public GdtInteractionAdRenderWrapper(IInteractionAdRender render) {
        this.render = render;
    }

    @Override public int getAdContainerLayout() { return render.getAdContainerLayout(); }
    @Override public <T extends ViewGroup> T getAdContainer() { return render.getAdContainer(); }
    @Override public Context getContext() { return render.getContext(); }
    @Override public ImageView getAdTagIV() { return render.getAdTagIV(); }
    @Override public ImageView getIconIV() { return render.getIconIV(); }
    @Override public TextView getAdTitleTV() { return render.getAdTitleTV(); }
    @Override public TextView getDesTV() { return render.getDesTV(); }
    @Override public TextView getBtnTV() { return render.getBtnTV(); }
    @Override public ViewGroup getBannerContainer() { return render.getBannerContainer(); }
    @Override public ImageView getBannerIV() { return render.getBannerIV(); }
    @Override public View getClickView() { return render.getClickView(); }
    @Override public View getCloseBtn() { return render.getCloseBtn(); }
    @Override public void setNativeDate(AdViewBase<?> adViewBase) { render.setNativeDate(adViewBase); }
    @Override public void setDisplayMarquee(boolean display) { render.setDisplayMarquee(display); }
    @Override public void setEnableDownloadGuide(boolean enable) { render.setEnableDownloadGuide(enable); }
    @Override public void setWrapHeight(boolean wrapHeight) { render.setWrapHeight(wrapHeight); }
    @Override public TextView getCountdownTV() { return render.getCountdownTV(); }
    @Override public void renderCountdownTime(int time) { render.renderCountdownTime(time); }
}
