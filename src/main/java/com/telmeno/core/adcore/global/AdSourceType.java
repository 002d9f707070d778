package com.telmeno.core.adcore.global;

/**
 * The kind of ad that a loader shows.
 */
public enum AdSourceType {
    BANNER, FEED, FULL_VIDEO, INTERACTION, REWARD_VIDEO, SPLASH
}
