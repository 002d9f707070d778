/*
 * Nine public boolean flags, all false unless set; Serializable so the object can be put into an
 * Intent or a Bundle.
 */
package com.syvetor.basis.componentprovider.syh.bean;

import java.io.Serializable;

/**
 * Which panels the privacy settings screen shows.
 */
public class PrivacySettingBean implements Serializable {
    public boolean showPrivacy;
    public boolean showUserTerm;
    public boolean showSDKList;
    public boolean showPermission;
    public boolean showFeedback;
    public boolean showRollback;
    public boolean showLogoutAccount;
    public boolean showPushMessage;
    public boolean userDataList;
}
