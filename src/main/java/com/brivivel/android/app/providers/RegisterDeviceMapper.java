/*
 * Maps a string response during device registration, pairing it with the device id fixed at
 * creation and letting SocialProvider build the next value.
 */
package com.brivivel.android.app.providers;


final class RegisterDeviceMapper implements rx.functions.Func1 {
    private final SocialProvider provider;
    private final String deviceId;

    private RegisterDeviceMapper(SocialProvider provider, String deviceId) {
        this.provider = provider;
        this.deviceId = deviceId;
    }

    public static rx.functions.Func1 create(SocialProvider provider, String deviceId) {
        return new RegisterDeviceMapper(provider, deviceId);
    }

    @Override
    public Object call(Object response) {
        // The id comes first and the response second; a non-String response throws
        // ClassCastException.
        return provider._lambda$registerDevice$5(deviceId, (String) response);
    }
}
