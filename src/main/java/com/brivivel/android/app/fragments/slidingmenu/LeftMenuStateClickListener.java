/*
 * Click listener that holds a fragment and a String from creation. On each click it calls
 * _lambda$switchUIState$59 with that String first and the clicked view second.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;


final /* synthetic */ class LeftMenuStateClickListener implements View.OnClickListener {
    private final LeftMenuFragment fragment;
    /**
     * Fixed at creation, so if the caller later reassigns its own variable, this listener does not
     * see the change.
     */
    private final String text;

    private LeftMenuStateClickListener(LeftMenuFragment leftMenuFragment, String str) {
        this.fragment = leftMenuFragment;
        this.text = str;
    }

    public static View.OnClickListener create(LeftMenuFragment leftMenuFragment, String str) {
        return new LeftMenuStateClickListener(leftMenuFragment, str);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$switchUIState$59(this.text, view);
    }
}
