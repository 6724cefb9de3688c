// Stand-in for MapView of Google Play services maps (not served here; obfuscated members as the
// app writes them). It draws no map; it holds a stand-in GoogleMap that it hands out at once.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** onCreate: nothing to restore. */
    public void a(Bundle savedInstanceState) {
    }

    /** getMapAsync: the map is ready at once. */
    public void a(OnMapReadyCallback callback) {
        // Called synchronously, unlike Play services.
        callback.onMapReady(map);
    }

    /** For tests: the map this view holds. */
    public GoogleMap getMap() {
        return map;
    }
}
