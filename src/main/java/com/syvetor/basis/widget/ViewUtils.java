/*
 * Makes a view visible, and does nothing for a null view.
 */
package com.syvetor.basis.widget;

import android.view.View;

/**
 * View visibility helpers.
 */
public class ViewUtils {
    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
