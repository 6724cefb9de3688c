// Stand-in for UiSettings of Google Play services maps (not served here; obfuscated member as the
// app writes it).
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean mapToolbarEnabled = true;

    /** setMapToolbarEnabled */
    public void a(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
