/*
 * Runs the settings screen. Once the view exists, it follows the profile update stream and, on the
 * main thread, mirrors the private-messages flag into a switch and sets up the email/password
 * entry to match the profile. Turning the switch sends the inverted flag through socialProvider
 * and then asks profileDataset for a fresh profile. Click handlers, wired by the view binder, swap
 * in other screens through the base activity, or load bundled HTML off the main thread and show it
 * in a modal web view. badgeId comes from the fragment arguments and is used only when opening
 * profile editing.
 */
package com.brivivel.android.app.fragments.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.WebViewFragment;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * App-level settings
 */
public class GeneralSettingsFragment extends BaseLogoutFragment {

    /**
     * Same key string that NotificationSettingsFragment stores its sound preference under.
     */
    public static final String SETTINGS_SOUND_ENABLED = "SETTINGS_SOUND_ENABLED";

    @BindView(R.id.logout) View mLogout;

    @BindView(R.id.private_messages_switch)
    SwitchCompat privateMessagesSwitch;

    @BindView(R.id.profile_email_pswd_edit_settings)
    TextView changeEmailPasswd;

    // set by GeneralSettingsFragmentBuilder.injectArguments
    String badgeId;

    /**
     * Key read from profile.settings and sent to socialProvider.profileSettings; a stored value
     * that parses as true means messaging is off.
     */
    public static final String DISABLE_MESSAGING = "disable_messaging";

    /**
     * badgeId travels in the arguments Bundle; the field stays null until
     * GeneralSettingsFragmentBuilder.injectArguments copies it back.
     */
    public static GeneralSettingsFragment newInstance(String badgeId) {
        return GeneralSettingsFragmentBuilder.newGeneralSettingsFragment(badgeId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_general_settings;
    }

    @SuppressLint("NewApi")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null profiles are filtered out so bindProfile can dereference settings and social
        // directly. observeOn moves delivery to the main thread because bindProfile touches views.
        addOnDestroyViewSubscription(profileDataset.getUpdates()
                .filter(GeneralSettingsFragment::isProfileSet)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindProfile));

        // Attached here for the first time; bindProfile detaches and reattaches this same listener
        // around each programmatic setChecked.
        privateMessagesSwitch.setOnCheckedChangeListener(this::onPrivateMessagesToggled);
    }

    @OnClick(R.id.notifications_settings)
    protected void onEditNotifications() {
        getBaseActivity().switchContent(new NotificationSettingsFragment());
    }

    static Boolean isProfileSet(Profile profile) {
        return profile != null;
    }

    void bindProfile(Profile profile) {
        // The switch shows the inverse of the stored flag. "true" unchecks it; absent or any other
        // value checks it.
        // Showing the stored state is no toggle: sent back, a reload begun before the user's
        // toggle would undo it on the server.
        privateMessagesSwitch.setOnCheckedChangeListener(null);
        // parseBoolean ignores case: a stored TRUE also unchecks the switch, while yes or 1 leave
        // it checked.
        privateMessagesSwitch.setChecked(!Boolean.parseBoolean(profile.settings.get(DISABLE_MESSAGING)));
        privateMessagesSwitch.setOnCheckedChangeListener(this::onPrivateMessagesToggled);

        // Email presence is read from the "brivivel" entry of profile.social. Null or empty
        // counts as no email.
        boolean hasEmail = !TextUtils.isEmpty(profile.social.get("brivivel"));

        // The click listener is replaced on every bind, so the action matches the latest profile's
        // email state.
        if (!hasEmail) {
            changeEmailPasswd.setText(R.string.add_email);
            changeEmailPasswd.setOnClickListener(this::openAddEmailFragment);
        } else {
                // A precreated profile is labelled for password only, matching onEditEmailPasswd,
                // which then offers no change-email item.
                changeEmailPasswd.setText(profile.isPrecreated() ? R.string.change_password : R.string.profile_email_pswd_edit);
                changeEmailPasswd.setOnClickListener(view -> editEmailPasswdClick(profile, view));
        }
    }

    void openAddEmailFragment(View view) {
        getBaseActivity().switchContent(new AddEmailFragment());
    }

    void editEmailPasswdClick(Profile profile, View view) {
        onEditEmailPasswd(profile);
    }

    /**
     * The switch shows the opposite of the stored flag, so isChecked is inverted before sending:
     * checking it sends disable_messaging=false. Success is ignored and an error is only logged;
     * on failure the switch keeps the user's position.
     */
    void onPrivateMessagesToggled(CompoundButton buttonView, boolean isChecked) {
        addOnDestroyViewSubscription(socialProvider.profileSettings(DISABLE_MESSAGING, !isChecked)
                .flatMap(this::updateProfileAfterSettings)
                .subscribe(GeneralSettingsFragment::onProfileSettingsUpdated,
                       GeneralSettingsFragment::logDisableMessagesError));
    }

    /**
     * The settings call's result string is unused; it only sequences the profile refresh after the
     * write.
     */
    Observable<Profile> updateProfileAfterSettings(String result) {
        return profileDataset.update();
    }

    static void onProfileSettingsUpdated(Profile result) {
        // no-op
    }

    static void logDisableMessagesError(Throwable throwable) {
        Timber.e(throwable, "disable messages error");
    }

    @OnClick(R.id.logout)
    protected void onLogoutClick() {
        // The logout call is handed to the base class's confirmLogout rather than subscribed here.
        confirmLogout(socialProvider.logout());
    }

    @OnClick(R.id.private_policy)
    protected void openPrivatePolicy() {
        openAssetResource("privacy_policy.html", getString(R.string.private_policy));
    }


    @OnClick(R.id.terms_of_services)
    protected void openTermsOfServices() {
        openAssetResource("terms.html", getString(R.string.terms_of_services));
    }

    @OnClick(R.id.profile_edit_settings)
    protected void onEditProfile() {
        // Relies on badgeId having been injected from the arguments; otherwise null is passed on.
        final EventBadgeSettingsFragment f = EventBadgeSettingsFragment.newInstanceEditProfile(badgeId);
        getBaseActivity().switchContent(f);
    }

    @OnClick(R.id.device_manage)
    protected void manageDevices() {
        getBaseActivity().switchContent(new DevicesManageFragment());
    }

    private void onEditEmailPasswd(Profile profile) {
        String email = profile.social.get("brivivel");

        // Order matters to onEmailPasswdChoice: change email, when present, comes first, and
        // change password is always last. A regular profile gives [change email, change password];
        // a precreated one gives [change password] alone.
        final List<String> items = new ArrayList<>(2);
        if (!profile.isPrecreated()) {
            items.add(getString(R.string.change_email));
        }
        items.add(getString(R.string.change_password));

        // The dialog title is the raw email from the "brivivel" social entry.
        new AlertDialog.Builder(getActivity())
                .setTitle(email)
                .setItems(items.toArray(new String[items.size()]),
                        (dialog, which) -> onEmailPasswdChoice(items, dialog, which))
                .show();
    }

    void onEmailPasswdChoice(List<String> items, DialogInterface dialog, int which) {
        // Compares with the last index rather than a fixed one, so the password item is found in
        // both lists. Both which 1 of two items and which 0 of one item open
        // ChangePasswordFragment.
        if (which == items.size() - 1) {
            getBaseActivity().switchContent(new ChangePasswordFragment());
        } else {
            getBaseActivity().switchContent(new ChangeEmailFragment());
        }
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(R.string.settings);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    private void openAssetResource(final String resource, final String title) {
        // The asset is read on the io scheduler and the result is delivered on the main thread,
        // where the activity is started. A read failure is logged with the asset name and nothing
        // opens.
        RxUtils.async(() -> readAssetAsString(resource), Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assetContent -> openWebView(title, assetContent),
                        throwable -> logAssetError(resource, throwable));
     }

    String readAssetAsString(String resource) {
        try {
            BufferedSource resourceBuffer = Okio.buffer(Okio.source(this.getActivity().getAssets().open(resource)));
            // readUtf8 reads the whole asset into one string; an IOException is rethrown unchecked
            // so the method needs no throws clause.
            return resourceBuffer.readUtf8();
        } catch (IOException ioException) {
            throw new RuntimeException(ioException);
        }
    }

    void openWebView(String title, String assetContent) {
        startActivity(ModalActivity.intent(getBaseActivity(),
                WebViewFragment.newInstance(title, assetContent, false)));
    }

    static void logAssetError(String resource, Throwable throwable) {
        Timber.e(throwable, "Error opening %s", resource);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
 }
