/*
 * View click listener that forwards the clicked View to _lambda$null$15 on the captured
 * LeftMenuFragment. It differs from LeftMenuItemClickListener only in which fragment method it
 * calls.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;

final class LeftMenuViewClickListener implements View.OnClickListener {

    private final LeftMenuFragment fragment;

    private LeftMenuViewClickListener(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LeftMenuFragment fragment) {
        return new LeftMenuViewClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment._lambda$null$15(view);
    }
}
