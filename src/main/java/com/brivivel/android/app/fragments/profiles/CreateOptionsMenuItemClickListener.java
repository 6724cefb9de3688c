/*
 * Toolbar menu click listener that forwards each clicked MenuItem to
 * AttendeeProfileFragment.handleMenuItemClick and returns its boolean unchanged; under the Toolbar
 * listener contract, true marks the click as handled.
 */
package com.brivivel.android.app.fragments.profiles;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

final class CreateOptionsMenuItemClickListener implements Toolbar.OnMenuItemClickListener {

    private final AttendeeProfileFragment fragment;

    private CreateOptionsMenuItemClickListener(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static Toolbar.OnMenuItemClickListener create(AttendeeProfileFragment fragment) {
        return new CreateOptionsMenuItemClickListener(fragment);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return fragment.handleMenuItemClick(item);
    }
}
