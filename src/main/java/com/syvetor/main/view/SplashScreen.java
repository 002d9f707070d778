package com.syvetor.main.view;

import android.content.Context;
import android.widget.FrameLayout;

/** The splash view that the EventBus index names as a subscriber (nothing in the tree shows it). */
public class SplashScreen extends FrameLayout {
    public SplashScreen(Context context) {
        super(context);
    }
}
