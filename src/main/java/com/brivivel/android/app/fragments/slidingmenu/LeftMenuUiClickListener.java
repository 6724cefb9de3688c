/*
 * Click listener that passes each click, with its view, to _lambda$switchUIState$65 on the
 * fragment given at creation. It differs from LeftMenuClickListener only in which fragment method
 * it calls.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;


final /* synthetic */ class LeftMenuUiClickListener implements View.OnClickListener {
    private final LeftMenuFragment fragment;

    private LeftMenuUiClickListener(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    public static View.OnClickListener create(LeftMenuFragment leftMenuFragment) {
        return new LeftMenuUiClickListener(leftMenuFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$switchUIState$65(view);
    }
}
