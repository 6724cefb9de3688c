package com.brivivel.android.app.model;

import android.os.Build;

/**
 * Describes this device to the server once ("device.describe"); the server lists the profile's
 * devices by these name and platform values.
 */
public class DeviceInfo {
    public static final String PLATFORM = "android";

    public String name;
    public String platform;

    /**
     * Builds a new instance on each call; the name is the manufacturer and the model joined by one
     * space.
     */
    public static DeviceInfo create() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.name = Build.MANUFACTURER + " " + Build.MODEL;
        deviceInfo.platform = PLATFORM;
        return deviceInfo;
    }
}
