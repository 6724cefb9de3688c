/*
 * Runs the notification settings screen: two switches mirror the disable_push and disable_sounds
 * profile settings, inverted, as profile updates arrive on the main thread. Flipping a switch
 * sends the inverted value through socialProvider and then refreshes the profile via
 * reactiveDataFacade. The sounds switch also saves its state in shared preferences once both calls
 * succeed. socialProvider, reactiveDataFacade and sharedPreferences are set by injectMembers and
 * must be in place before onViewCreated runs.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.AppStageInjectable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class NotificationSettingsFragment extends BaseAppFragment
        implements AppStageInjectable {

    /**
     * Keys read from profile.settings and sent to profileSettings; a value parsing as true means
     * the feature is off.
     */
    public static final String DISABLE_PUSH = "disable_push";
    public static final String DISABLE_SOUNDS = "disable_sounds";
    /**
     * Local preference key holding whether sounds are enabled, written by saveSoundEnabled.
     */
    public static final String SETTINGS_SOUND_ENABLED = "SETTINGS_SOUND_ENABLED";

    @BindView(R.id.push_notifications_switch)
    SwitchCompat pushNotificationsSwitch;

    @BindView(R.id.enable_sounds_switch)
    SwitchCompat soundsSwitch;

    @ForApplication
    SharedPreferences sharedPreferences;

    ReactiveDataFacade reactiveDataFacade;

    SocialProvider socialProvider;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notification_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null profiles are dropped before bindProfile, which reads settings directly.
        addOnDestroyViewSubscription(reactiveDataFacade.getProfileUpdates()
                .filter(NotificationSettingsFragment::isProfileSet)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindProfile));

        pushNotificationsSwitch.setOnCheckedChangeListener(this::onPushNotificationsToggled);
        soundsSwitch.setOnCheckedChangeListener(this::onSoundsToggled);
    }

    static Boolean isProfileSet(Profile profile) {
        return profile != null;
    }

    void bindProfile(Profile profile) {
        // Showing the stored state is no toggle: sent back, a reload begun before the user's
        // toggle would undo it on the server.
        pushNotificationsSwitch.setOnCheckedChangeListener(null);
        soundsSwitch.setOnCheckedChangeListener(null);
        // Example: settings with disable_push "true" and no disable_sounds entry show push
        // unchecked and sounds checked.
        pushNotificationsSwitch.setChecked(!Boolean.parseBoolean(profile.settings.get(DISABLE_PUSH)));
        soundsSwitch.setChecked(!Boolean.parseBoolean(profile.settings.get(DISABLE_SOUNDS)));
        // Reattached only after both setChecked calls, so neither programmatic change sends a
        // setting.
        pushNotificationsSwitch.setOnCheckedChangeListener(this::onPushNotificationsToggled);
        soundsSwitch.setOnCheckedChangeListener(this::onSoundsToggled);
    }

    void onPushNotificationsToggled(CompoundButton buttonView, boolean isChecked) {
        // Checking push sends disable_push=false; the refreshed profile is ignored and errors are
        // only logged.
        addOnDestroyViewSubscription(socialProvider.profileSettings(DISABLE_PUSH, !isChecked)
                .flatMap(this::updateProfileAfterPush)
                .subscribe(NotificationSettingsFragment::onPushProfileUpdated,
                        NotificationSettingsFragment::logDisablePushError));
    }

    Observable<Profile> updateProfileAfterPush(String result) {
        return reactiveDataFacade.updateProfile();
    }

    static void onPushProfileUpdated(Profile result) {
        // no-op
    }

    static void logDisablePushError(Throwable throwable) {
        Timber.e(throwable, "disable push error");
    }

    void onSoundsToggled(CompoundButton buttonView, boolean isChecked) {
        // isChecked is captured for the success callback, so the preference records the switch
        // position at toggle time. If either call fails, the preference is left as it was.
        addOnDestroyViewSubscription(socialProvider.profileSettings(DISABLE_SOUNDS, !isChecked)
                .flatMap(this::updateProfileAfterSounds)
                .subscribe(result -> saveSoundEnabled(isChecked, result),
                        NotificationSettingsFragment::logDisableSoundsError));
    }

    Observable<Profile> updateProfileAfterSounds(String result) {
        return reactiveDataFacade.updateProfile();
    }

    void saveSoundEnabled(boolean p, Profile result) {
        // The Profile argument is unused; apply writes the preference asynchronously.
        sharedPreferences.edit().putBoolean(SETTINGS_SOUND_ENABLED, p).apply();
    }

    static void logDisableSoundsError(Throwable throwable) {
        Timber.e(throwable, "disable push error");
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(R.string.notifications_settings);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
