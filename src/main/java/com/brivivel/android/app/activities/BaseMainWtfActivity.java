package com.brivivel.android.app.activities;

import android.os.Build;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.Utils;

/**
 * Base of the home-like screens, between BaseAppActivity and BaseMainActivity. It adds no
 * injected fields: it tints the status bar with each application colour and leaves the choice of
 * the root fragment to the concrete screens.
 */
public abstract class BaseMainWtfActivity extends BaseAppActivity {

    @Override
    protected void applyColor(int color) {
        // The base class applies the colour first; the status bar is tinted after it, on every
        // colour change.
        super.applyColor(color);
        updateStatusBarColor(color);
    }

    /**
     * Status bar colours exist from Lollipop on; earlier releases keep the system colour.
     */
    protected void updateStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor does not exist before Lollipop, so this call must stay inside the
            // version check.
            getWindow().setStatusBarColor(Utils.getStatusBarColor(color, this));
        }
    }

    /**
     * The fragment a normal launch shows first, for an event (or single-event app) or for an app
     * with several events.
     */
    protected abstract BaseAppFragment createRootFragment(boolean isEventOrSingleEvent);
}
