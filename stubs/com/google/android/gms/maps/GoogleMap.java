// Stand-in for GoogleMap of Google Play services maps (not served here; obfuscated members as the
// app writes them). The map renderer cannot be had: the map draws nothing and keeps the markers,
// the last camera move and the marker click listener it is given, where a test can read them
// (a test clicks a marker with clickMarker).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraUpdate camera;
    private OnMarkerClickListener markerClickListener;

    GoogleMap() {
    }

    /** clear */
    public void a() {
        markers.clear();
    }

    /** getUiSettings */
    public UiSettings b() {
        return uiSettings;
    }

    /** moveCamera */
    public void a(CameraUpdate update) {
        camera = update;
    }

    /** addMarker */
    public Marker a(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** setOnMarkerClickListener */
    public void a(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    // ---- for tests ----

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public CameraUpdate getCamera() {
        return camera;
    }

    /** Clicks the marker as a user would; false when no listener took the click. */
    public boolean clickMarker(Marker marker) {
        // When the listener returns false, no default camera move or info window follows, unlike
        // Play services.
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
