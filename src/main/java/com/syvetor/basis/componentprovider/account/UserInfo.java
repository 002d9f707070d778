package com.syvetor.basis.componentprovider.account;

/** The signed-in account as the app hands it to the base library. */
public class UserInfo {
    /** when the account was created (milliseconds) */
    public long createTime;
}
