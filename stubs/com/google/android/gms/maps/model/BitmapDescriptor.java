// Stand-in for BitmapDescriptor of Google Play services maps (not served here): a marker icon,
// here the drawable resource it was made from.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
