/*
 * Google Maps marker click listener that delegates to the fragment's onMarkerClicked. It passes
 * the groups list and KeenHelper captured at creation, plus the clicked Marker.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.keen.KeenHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

final class MapMarkerClickListener implements GoogleMap.OnMarkerClickListener {

  private final MapFragment fragment;
  private final List groups;
  private final KeenHelper helper;

  private MapMarkerClickListener(MapFragment fragment, List groups, KeenHelper helper) {
    this.fragment = fragment;
    this.groups = groups;
    this.helper = helper;
  }

  public static GoogleMap.OnMarkerClickListener create(MapFragment fragment, List groups,
      KeenHelper helper) {
    return new MapMarkerClickListener(fragment, groups, helper);
  }

  @Override
  public boolean onMarkerClick(Marker p1) {
    // The boolean goes back to the map unchanged: true consumes the click, while false lets the
    // map's default marker behaviour run.
    return fragment.onMarkerClicked(groups, helper, p1);
  }
}
