/*
 * Global-layout listener that captures a View, a Scrollable from the observablescrollview library
 * and a support Toolbar. Each global layout pass of the observed tree hands all three to
 * Utils._lambda$setupToolbarAlphaAnimation$18.
 */
package com.brivivel.android.app.utils;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;

final class ToolbarAlphaLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final private View view;
    final private com.github.ksoichiro.android.observablescrollview.Scrollable observableScrollView;
    final private Toolbar toolbar;

    private ToolbarAlphaLayoutListener(View v, com.github.ksoichiro.android.observablescrollview.Scrollable o, Toolbar t) {
        view = v;
        observableScrollView = o;
        toolbar = t;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(View v,
            com.github.ksoichiro.android.observablescrollview.Scrollable o, Toolbar t) {
        return new ToolbarAlphaLayoutListener(v, o, t);
    }

    @Override
    public void onGlobalLayout() {
        // This is called on each global layout while the listener stays registered, so the work
        // here can repeat.
        Utils._lambda$setupToolbarAlphaAnimation$18(view, observableScrollView, toolbar);
    }
}
