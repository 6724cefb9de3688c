/*
 * Forwards a view click to the fragment's onRetryClick, along with the label fixed at creation.
 * The handler receives both that label and the clicked view, with the label first.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

final class InteractiveMapClickListener implements View.OnClickListener {

  private final InteractiveMapFragment fragment;
  private final String label;

  private InteractiveMapClickListener(InteractiveMapFragment fragment, String label) {
    this.fragment = fragment;
    this.label = label;
  }

  public static View.OnClickListener create(InteractiveMapFragment fragment, String label) {
    return new InteractiveMapClickListener(fragment, label);
  }

  @Override
  public void onClick(View view) {
    fragment.onRetryClick(label, view);
  }
}
