/* Stand-in for the update plug-in library (org.lzh.framework.updatepluginlib, not served by a registry): default update check: another version name than the installed one. */
package org.lzh.framework.updatepluginlib.impl;

import com.blankj.utilcode.util.AppUtils;

import unnamed.UpdateInfo;
import unnamed.UpdateValidator;

public class i implements UpdateValidator {
    @Override
    public boolean check(UpdateInfo info) {
        return info.getVersionName() != null && !info.getVersionName().equals(AppUtils.getAppVersionName());
    }
}
