package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.utils.Utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Last step of a logout, after the server and the social networks have let the user go: forgets
 * what this device kept of the user, then starts the app again from the splash screen in a new
 * task.
 */
public class LogoutActivity extends BaseAppActivity {

    /**
     * Ids of the user's events, whose stage data goes too.
     */
    private static final String EVENTS_LIST = "eventsList";

    /**
     * Application-wide preferences; prepareLogout clears them completely.
     */
    @ForApplication SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a spinner is shown while the data is cleared.
        setContentView(new ProgressBar(this));

        // Preference files are written off the main thread; the splash starts once they are gone.
        addDestroySubscription(Observable.fromCallable(LogoutCreateCallable.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> restartApp(), this::showLogoutError));
    }

    @Override
    protected void setupComponent(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    /**
     * Clears the app's preferences (device registration, profile, briefcases) and the stage
     * preferences of the app and of each listed event (cached badges, attendees, configs), then
     * drops the cached components that still hold them in memory.
     */
    final Object prepareLogout() {
        // commit rather than apply, because the write must finish before the app restarts; this
        // already runs on an io thread.
        preferences.edit().clear().commit();

        // A null event selects the app stage file.
        clearStagePreferences(null);
        ArrayList<String> events = getIntent().getStringArrayListExtra(EVENTS_LIST);
        if (events != null) {
            for (String event : events) {
                // A single-event app names its event "s_" + app id but keeps it as the app stage.
                if (!("s_" + appId).equals(event)) {
                    clearStagePreferences(event);
                }
            }
        }

        BrivivelApplication.getApp(this).resetGraphs();
        // The value only tells the subscriber that the work is done.
        return Boolean.TRUE;
    }

    /**
     * Same file names as AppStageModule.providePreferences.
     */
    private void clearStagePreferences(String event) {
        // For example, app "a1" gives "stage_a1", and event "e2" gives "stage_a1_e2".
        String name = event != null ? "stage_" + appId + "_" + event : "stage_" + appId;
        getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * The screen under this one comes back once the user has read the error.
     */
    final void showLogoutError(Throwable throwable) {
        Utils.userError(this, throwable, getString(R.string.can_not_logout_now),
                "can not clear logout data", (DialogInterface.OnDismissListener) dialog -> finish());
    }

    final void restartApp() {
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TASK removes every screen of the old session, so back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With no event id, the restarted app begins at its app stage.
        BaseAppActivity.putArgs(intent, appId, null);
        startActivity(intent);
        finish();
    }
}
