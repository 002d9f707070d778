package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout 1.x's RefreshState (not served): the type that the copied interfaces name; no values are used. */
public enum RefreshState {
}
