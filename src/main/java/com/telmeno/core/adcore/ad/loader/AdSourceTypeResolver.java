package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.global.AdSourceType;

/** The kind of ad a loader shows when it names none: a video loader's ad is a reward video, any other a feed ad. */
public final class AdSourceTypeResolver {
    private AdSourceTypeResolver() {
    }

    public static AdSourceType resolve(AdLoader loader) {
        return loader.isVideo() ? AdSourceType.REWARD_VIDEO : AdSourceType.FEED;
    }
}
