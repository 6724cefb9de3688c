/*
 * Forwards clicks from whatever view this listener is set on to GuideActivity.onToolbarClick,
 * passing the clicked view along unchanged.
 */
package com.brivivel.android.app.activities;

import android.view.View;

final class GuideToolbarClickListener implements View.OnClickListener {
    private final GuideActivity activity;

    private GuideToolbarClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GuideActivity activity) {
        return new GuideToolbarClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onToolbarClick(v);
    }

}
