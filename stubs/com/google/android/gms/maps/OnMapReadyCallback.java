// Stand-in for OnMapReadyCallback of Google Play services maps (not served here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
