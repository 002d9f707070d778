/*
 * Keeps a weak reference to a countdown TextView, so subclasses can update the view without
 * keeping it alive once nothing else holds it.
 */
package unnamed;

import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;

import java.lang.ref.WeakReference;

public abstract class CountdownTextHolder implements Renderer {
    /**
     * Stays null when the constructor receives a null TextView.
     */
    private WeakReference<TextView> mCountdownTvRef;

    public CountdownTextHolder(TextView textView) {
        if (textView != null) {
            this.mCountdownTvRef = new WeakReference<>(textView);
        }
    }

    /**
     * Returns null when no view was given or when the view has been garbage collected, so callers
     * must check before using the result.
     */
    protected TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<TextView> weakReference = this.mCountdownTvRef;
        TextView textView = weakReference == null ? null : weakReference.get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700649990L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }
}
