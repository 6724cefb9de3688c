/*
 * Back-stack listener bound to one GuideActivity. Each time the FragmentManager's back stack
 * changes, whether by a push or a pop, it calls the activity's slideChanged with no arguments.
 */
package com.brivivel.android.app.activities;

final class GuideActivityFragmentAction implements android.support.v4.app.FragmentManager.OnBackStackChangedListener {
    private final GuideActivity activity;

    private GuideActivityFragmentAction(GuideActivity activity) {
        this.activity = activity;
    }

    public static android.support.v4.app.FragmentManager.OnBackStackChangedListener create(GuideActivity activity) {
        return new GuideActivityFragmentAction(activity);
    }

    @Override
    public void onBackStackChanged() {
        activity.slideChanged();
    }
}
