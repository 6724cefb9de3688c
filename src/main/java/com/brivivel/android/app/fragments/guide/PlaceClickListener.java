/*
 * Android click listener that forwards every clicked View to onNavigationClick on the
 * PlaceFragment it was created for, so the fragment sees which view fired.
 */
package com.brivivel.android.app.fragments.guide;

final class PlaceClickListener implements android.view.View.OnClickListener {

    private final PlaceFragment fragment;

    private PlaceClickListener(PlaceFragment fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(PlaceFragment fragment) {
        return new PlaceClickListener(fragment);
    }

    @Override
    public void onClick(android.view.View view) {
        fragment.onNavigationClick(view);
    }
}
