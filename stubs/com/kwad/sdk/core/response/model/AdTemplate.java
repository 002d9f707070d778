package com.kwad.sdk.core.response.model;

import java.util.List;

/*
 * Stand-in for the Kuaishou ad SDK (com.kwad, an ad service, not served by any registry and not rebuilt): only the members
 * that the adapters call. A load answers, on the main thread and with no network, with ads made from the request (KsScene);
 * show and click go through the listeners that the adapter set.
 */
public class AdTemplate {
    public List<AdInfo> adInfoList;
}
