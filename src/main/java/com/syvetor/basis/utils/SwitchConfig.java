package com.syvetor.basis.utils;

/** The app's on/off switch that the channel groups read; off unless set. */
public class SwitchConfig {
    private static final SwitchConfig INSTANCE = new SwitchConfig();
    private boolean switchOn;

    public static SwitchConfig getInstance() {
        return INSTANCE;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }
}
