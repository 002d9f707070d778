/*
 * Abstract ad view whose constructor hands the ad and its optional listener to AdViewBase, and
 * whose view-registration hook does no work with the views it is given.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;

public abstract class AdViewBinder<T> extends AdViewBase<T> {

    public AdViewBinder(T ad, @Nullable IAdListener adListener) {
        super(ad, adListener);
    }

    /**
     * Neither container nor adView is read here, so a subclass that wants the ad view attached or
     * tracked has to do that in its own override.
     */
    @Override
    public void onRegisterView(@NonNull ViewGroup container, @NonNull View adView) {
        long timeStart = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700649910L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
