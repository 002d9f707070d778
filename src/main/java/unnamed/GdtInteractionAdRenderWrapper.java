package unnamed;

import android.widget.TextView;

import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;

/** A GDT interstitial's render style: the style itself, handed through, with its countdown. */
public class GdtInteractionAdRenderWrapper extends GdtNativeAdRenderWrapper implements IInteractionAdRender {
    private final IInteractionAdRender render;

    public GdtInteractionAdRenderWrapper(IInteractionAdRender render) {
        super(render);
        this.render = render;
    }

    @Override public TextView getCountdownTV() { return render.getCountdownTV(); }
    @Override public void renderCountdownTime(int time) { render.renderCountdownTime(time); }
}
