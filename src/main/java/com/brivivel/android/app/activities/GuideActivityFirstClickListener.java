/*
 * Click listener bound to one GuideActivity. It forwards each click, with the clicked view, to the
 * activity's onFirst; create is the only way to build one.
 */
package com.brivivel.android.app.activities;

import android.view.View;

final class GuideActivityFirstClickListener implements View.OnClickListener {
    private final GuideActivity activity;

    private GuideActivityFirstClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GuideActivity activity) {
        return new GuideActivityFirstClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onFirst(v);
    }
}
