/*
 * Makes and shows a LENGTH_SHORT toast with the given text in one call.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastHelper {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
