package com.telmeno.core.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.telmeno.core.base.common.ad.SceneAdPath;

/**
 * Marks a page's url with the ad path that led to it.
 */
public class StatisticsUrlHelper {

    /** The url with the path's scene and position id appended as query parameters. */
    public static String appendAdPath(String url, SceneAdPath adPath) {
        if (TextUtils.isEmpty(url) || adPath == null) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("scene", adPath.getScene())
                .appendQueryParameter("position_id", adPath.getPositionId())
                .build().toString();
    }
}
