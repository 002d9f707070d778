/* Stand-in for the Baidu ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
