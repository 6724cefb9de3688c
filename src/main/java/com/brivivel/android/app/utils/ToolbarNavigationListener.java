/*
 * Click listener bound to a BaseAppActivity. Each click passes that activity and the clicked View
 * to Utils._lambda$setupDefaultToolbar$17.
 */
package com.brivivel.android.app.utils;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;

final class ToolbarNavigationListener implements View.OnClickListener {

    private final BaseAppActivity activity;

    private ToolbarNavigationListener(BaseAppActivity a) {
        activity = a;
    }

    public static View.OnClickListener create(BaseAppActivity a) {
        return new ToolbarNavigationListener(a);
    }

    @Override
    public void onClick(View v) {
        Utils._lambda$setupDefaultToolbar$17(activity, v);
    }
}
