/*
 * View click listener that forwards the clicked View to _lambda$null$16 on the LeftMenuFragment
 * captured at creation. It stores no view, so one instance can serve several views.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;

final class LeftMenuItemClickListener implements View.OnClickListener {

    private final LeftMenuFragment fragment;

    private LeftMenuItemClickListener(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LeftMenuFragment fragment) {
        return new LeftMenuItemClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment._lambda$null$16(view);
    }
}
