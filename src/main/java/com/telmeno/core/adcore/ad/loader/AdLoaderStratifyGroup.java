package com.telmeno.core.adcore.ad.loader;

import java.util.List;

/** One layer of a position's loaders, loaded together: the layer is finished once one of its loaders has its ad. */
public class AdLoaderStratifyGroup {
    private final List<AdLoader> loaders;

    public AdLoaderStratifyGroup(List<AdLoader> loaders) {
        this.loaders = loaders;
        for (AdLoader loader : loaders) {
            loader.parentAdLoaderStratifyGroup = this;
        }
    }

    public boolean isLoadFinished() {
        for (AdLoader loader : loaders) {
            if (loader.isLoadSucceed()) {
                return true;
            }
        }
        return false;
    }
}
