/*
 * Forwards every AdapterView item click to the fragment's onBoothContentItemClick with all four
 * arguments unchanged. That method receives the same parent, view, position and id that the widget
 * reports.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.AdapterView;

final class InteractiveMapItemClickListener implements AdapterView.OnItemClickListener {

  private final InteractiveMapFragment fragment;

  private InteractiveMapItemClickListener(InteractiveMapFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(InteractiveMapFragment fragment) {
    return new InteractiveMapItemClickListener(fragment);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    fragment.onBoothContentItemClick(parent, view, position, id);
  }
}
