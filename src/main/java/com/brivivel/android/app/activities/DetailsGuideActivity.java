package com.brivivel.android.app.activities;

import android.content.Intent;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;

/**
 * Secondary screen of guide apps: one fragment sent with BaseMainActivity.intent, over the same
 * guide bar as GuideActivity, which opens it without an animation so the bar stays in place.
 */
public class DetailsGuideActivity extends GuideActivity {

    @Override
    protected void setupComponent(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    /**
     * The start screen lives in the GuideActivity under this one, which shows it again on the new
     * intent.
     */
    @Override
    public void onStartFragmentClick() {
        Intent intent = new Intent(this, GuideActivity.class);
        // CLEAR_TOP removes this screen and anything above the existing GuideActivity. SINGLE_TOP
        // hands that instance the intent instead of building a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        BaseAppActivity.putArgs(intent, appId, eventId);
        startActivity(intent);
        // The exit animation is cancelled as well, so the guide bar does not move during the
        // switch.
        overridePendingTransition(0, 0);
    }

    /**
     * There is always a screen to go back to.
     */
    @Override
    protected boolean hasBackNavigation() {
        return true;
    }
}
