package com.telmeno.core.base.services;

import android.content.Context;

/**
 * The SDK's support module: here only the members that the utilities call.
 */
public interface ISupportService {
    void launchWithdrawActivity(Context context);
}
