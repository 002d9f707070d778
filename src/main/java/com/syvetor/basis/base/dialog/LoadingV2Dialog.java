/*
 * Builds its layout in code, with no resource: a vertical LinearLayout with the image above a
 * ProgressBar. The image is loaded through Glide only when a URL is given.
 */
package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

/** Loading dialog: a spinner, with the image that the page names. */
public class LoadingV2Dialog extends Dialog {

    private final ImageView imageView;

    public LoadingV2Dialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(activity);
        root.addView(imageView);
        root.addView(new ProgressBar(activity));
        setContentView(root);
    }

    public void setImageUrl(String imageUrl) {
        // A null or empty URL starts no load, so the view keeps whatever image an earlier call put
        // there.
        if (!TextUtils.isEmpty(imageUrl)) {
            // Glide ties the request to the view, so the load does not outlive it.
            Glide.with(imageView).load(imageUrl).into(imageView);
        }
    }
}
