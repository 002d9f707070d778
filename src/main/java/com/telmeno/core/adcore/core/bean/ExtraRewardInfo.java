package com.telmeno.core.adcore.core.bean;

/**
 * The extra reward that a rewarded ad hands to IAdListener2.onAdExtraReward.
 */
public class ExtraRewardInfo {
}
