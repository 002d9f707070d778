/*
 * One shared instance that builds the request parameters for bidding. Each call returns a new map,
 * so callers may change what they get without affecting later calls.
 */
package com.telmeno.core.adcore.core.managers;

import android.util.ArrayMap;

/** The request parameters that Baidu's bidding takes for a position type. */
public final class BidRecordManager {
    private static final BidRecordManager INSTANCE = new BidRecordManager();

    public static BidRecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * Both values are stored as strings. Example: (3, true) gives position_type "3" and bidding
     * "true".
     */
    public ArrayMap<String, String> getBaiduParams(int positionType, boolean special) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("position_type", String.valueOf(positionType));
        params.put("bidding", String.valueOf(special));
        return params;
    }
}
