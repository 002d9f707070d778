package com.telmeno.core.deviceActivate;

/** The device-activation state: h() is the instance, l() whether the device is activated. */
public class DeviceActivation {
    private static final DeviceActivation INSTANCE = new DeviceActivation();
    private boolean activated;

    public static DeviceActivation h() {
        return INSTANCE;
    }

    public boolean l() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
