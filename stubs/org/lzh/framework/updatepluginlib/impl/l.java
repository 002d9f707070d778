/* Stand-in for the update plug-in library (org.lzh.framework.updatepluginlib, not served by a registry): default strategy, wifi first: dialogs and direct install depend on whether wifi is on. */
package org.lzh.framework.updatepluginlib.impl;

import com.blankj.utilcode.util.NetworkUtils;

import unnamed.UpdateInfo;
import unnamed.ValueChecker;

public class l extends ValueChecker {
    @Override
    public boolean isValid() {
        return !NetworkUtils.isWifiConnected();
    }

    @Override
    public boolean isActive() {
        return !NetworkUtils.isWifiConnected();
    }

    @Override
    public boolean accepts(UpdateInfo request) {
        return !NetworkUtils.isWifiConnected();
    }
}
