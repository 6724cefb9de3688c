/*
 * Click listener that sends every click on its view to the LeftMenuFragment it was created with,
 * passing the clicked view on to that fragment's _lambda$switchUIState$63.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;


final /* synthetic */ class LeftMenuClickListener implements View.OnClickListener {
    private final LeftMenuFragment fragment;

    private LeftMenuClickListener(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    /**
     * Each call builds a new listener tied to the given fragment, and the listener keeps that
     * fragment for as long as it exists.
     */
    public static View.OnClickListener create(LeftMenuFragment leftMenuFragment) {
        return new LeftMenuClickListener(leftMenuFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$switchUIState$63(view);
    }
}
