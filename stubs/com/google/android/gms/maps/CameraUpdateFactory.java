// Stand-in for CameraUpdateFactory of Google Play services maps (not served here; obfuscated
// members as the app writes them).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Needs no MapsInitializer call first, unlike Play services.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** newLatLng */
    public static CameraUpdate a(LatLng target) {
        return new CameraUpdate(target, Float.NaN, null, 0, 0, 0);
    }

    /** newLatLngZoom */
    public static CameraUpdate a(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null, 0, 0, 0);
    }

    /** newLatLngBounds(bounds, width, height, padding) */
    public static CameraUpdate a(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(null, Float.NaN, bounds, width, height, padding);
    }
}
