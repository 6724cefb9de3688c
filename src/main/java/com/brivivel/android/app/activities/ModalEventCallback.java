/*
 * Back-stack listener that, on each change to the given FragmentManager's back stack, calls the
 * activity's updateBackStack with that same manager; create is the only way to build one, since
 * the constructor is private.
 */
package com.brivivel.android.app.activities;

import android.support.v4.app.FragmentManager;

final class ModalEventCallback implements FragmentManager.OnBackStackChangedListener {
    private final ModalEventActivity activity;
    private final FragmentManager fragmentManager;

    private ModalEventCallback(ModalEventActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public static FragmentManager.OnBackStackChangedListener create(ModalEventActivity activity, FragmentManager fragmentManager) {
        return new ModalEventCallback(activity, fragmentManager);
    }

    @Override
    public void onBackStackChanged() {
        activity.updateBackStack(fragmentManager);
    }
}
