package com.telmeno.core.deviceActivate;

/** The device-activation state (obfuscated name kept): h() is the instance, l() whether the device is activated. */
public class u {
    private static final u INSTANCE = new u();
    private boolean activated;

    public static u h() {
        return INSTANCE;
    }

    public boolean l() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
