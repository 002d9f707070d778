package com.telmeno.core.deviceActivate;

/** The device-activation state: one instance, which says whether the device is activated. */
public class DeviceActivation {
    private static final DeviceActivation INSTANCE = new DeviceActivation();
    private boolean activated;

    public static DeviceActivation getInstance() {
        return INSTANCE;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
