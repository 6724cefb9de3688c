package com.brivivel.android.app.activities;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

/**
 * Secondary screen of social apps: one fragment sent with BaseMainActivity.intent, under a back
 * arrow instead of the drawer.
 */
public class DetailsActivity extends BaseNavigationDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only MainActivity fills the drawer, so here it stays shut.
        ((DrawerLayout) findViewById(R.id.drawer_layout))
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Each concrete screen injects itself, so the component fills the fields declared for this
     * type.
     */
    @Override
    protected void setupComponent(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    protected BaseAppFragment createRootFragment(boolean isEventOrSingleEvent) {
        // Uses the same home fragment as MainActivity for the same flag; only the drawer differs.
        return createHomeFragment(isEventOrSingleEvent);
    }
}
