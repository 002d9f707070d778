/*
 * Stand-in for the UROI stats SDK's ad enums (outside code that no registry serves): the four enum types that
 * unnamed/AdParams holds; no caller in the tree names a constant of them.
 */
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum Channel {
    }

    public enum UnionType {
    }

    public enum ADN {
    }

    public enum Operate {
    }
}
