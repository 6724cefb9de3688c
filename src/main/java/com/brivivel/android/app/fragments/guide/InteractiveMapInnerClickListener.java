/*
 * Click listener that calls retryLoad on the InteractiveMapFragment$3 owner, passing the label
 * fixed at creation and the clicked view. It works like InteractiveMapClickListener but targets
 * that owner instead of the fragment.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

final class InteractiveMapInnerClickListener implements View.OnClickListener {

  private final InteractiveMapFragment$3 owner;
  private final String label;

  private InteractiveMapInnerClickListener(InteractiveMapFragment$3 owner, String label) {
    this.owner = owner;
    this.label = label;
  }

  public static View.OnClickListener create(InteractiveMapFragment$3 owner, String label) {
    return new InteractiveMapInnerClickListener(owner, label);
  }

  @Override
  public void onClick(View view) {
    owner.retryLoad(label, view);
  }
}
