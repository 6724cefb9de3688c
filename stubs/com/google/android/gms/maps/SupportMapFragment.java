// Stand-in for SupportMapFragment of Google Play services maps (not served here; obfuscated
// member as the app writes it). Its view is an empty MapView; its map is handed out at once.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(inflater.getContext());
    }

    /** getMapAsync: the map is ready at once. */
    public void a(OnMapReadyCallback callback) {
        // Called synchronously, unlike Play services.
        callback.onMapReady(map);
    }

    /** For tests: the map this fragment holds. */
    public GoogleMap getMap() {
        return map;
    }
}
