/*
 * Connects view-tree layout callbacks to a GuideActivity: on each global layout pass, the stored
 * view is handed to calculateGuideShifts, so the activity can recompute from that view's current
 * layout.
 */
package com.brivivel.android.app.activities;

import android.view.View;
import android.view.ViewTreeObserver;

final class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final GuideActivity activity;
    private final View view;

    private GuideLayoutListener(GuideActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(GuideActivity activity, View view) {
        return new GuideLayoutListener(activity, view);
    }

    @Override
    public void onGlobalLayout() {
        activity.calculateGuideShifts(view);
    }
}
