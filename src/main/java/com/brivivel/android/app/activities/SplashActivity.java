/*
 * Launch screen that shows a splash image, then decides where the app goes once four values are
 * ready: app settings, stage config, hub settings and an access-error flag. onCreate builds these
 * observables and starts one config pull whose result is shared; onResume checks Play Services and
 * then calls postSplashTimeout, which zips the four sources and hands them to proceed. proceed
 * picks, in order, a retry dialog, a password dialog, an access check that may open signup or
 * access-code screens, or openNextActivity, which starts the next screen and finishes this one.
 * Work begun in onResume lives in resumeSubscribtion and is dropped in onPause; the config
 * subscription from onCreate lasts until onDestroy.
 */
package com.brivivel.android.app.activities;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.fragments.eventbrite.EventbriteLoginFragment;
import com.brivivel.android.app.fragments.profile.SignupFragmentBuilder;
import com.brivivel.android.app.gcm.GcmUtils;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.AppInfo;
import com.brivivel.android.app.model.DeviceInfo;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.eventbrite.EventbriteAttendee;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.AccessManager;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import rx.Observable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    /**
     * Preference key for the hashed app password stored after a correct entry; proceed reads it
     * back and compares it with settings.password to decide whether to skip the password dialog.
     */
    private static final String PREF_PASS = "password_for_app";

    /**
     * Help email body; %s receives the application name in onPasswordDialogClick.
     */
    private static final String MESSAGE_BODY = "I'm having trouble logging in, please help me get access to the %s app";
    /**
     * Delay in milliseconds added to the app settings source; because postSplashTimeout zips on
     * that source, the first run of the flow keeps the splash up at least this long.
     */
    private static final int SPLASH_SCREEN_TIMEOUT = 2_000;

    /**
     * Assigned by SplashActivity_MembersInjector, like the other unannotated fields below; the two
     * view fields are bound by ButterKnife in onCreate instead.
     */
    HoustonProvider houstonProvider;
    @BindView(R.id.loading_text_view) TextView loadingTextView;
    @BindView(R.id.splash_image_view) ImageView splashImageView;

    SocialProvider socialProvider;
    KeenHelper keenHelper;
    AppMetadataHelper appMetadataHelper;
    HubSettingsReactiveDataset hubSettingsDataset;
    ProfileReactiveDataset profileDataset;
    BadgeReactiveDataset badgeDataset;
    AccessManager accessManager;
    /**
     * Holds the password hash and is passed to EventbriteAttendee.readFromPrefs; the first-run
     * flags in attemptReportInstall and attemptReportDescribe use the default shared preferences
     * instead.
     */
    @ForApplication
    SharedPreferences preferences;
    ObjectMapper objectMapper;
    FlowUtils flowUtils;

    /**
     * Work tied to the resumed state: the zip in postSplashTimeout, the badge lookup and the
     * dialog dismissers. It is recreated in onResume and unsubscribed in onPause, so leaving the
     * screen cancels pending navigation and closes open dialogs.
     */
    private rx.subscriptions.CompositeSubscription resumeSubscribtion;

    private Observable<AppInfo.Settings> appSettingsObservable;
    private Observable<AppStageConfig> appStageConfigObservable;
    private Observable<Boolean> accessExceptionObservable;
    /**
     * App id read from resources; it is used to get the component that injects this activity and
     * is passed to every activity this screen starts.
     */
    private String mAppId;

    /**
     * Lives from onCreate to onDestroy; its config subscription keeps the shared pull connected
     * while the screen exists.
     */
    private rx.subscriptions.CompositeSubscription createSubscription;
    /**
     * Only ever set to true, by initDemoHub; openNextActivity reads it to decide whether
     * Eventbrite login comes first.
     */
    private boolean eventbriteRequired;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        mAppId = getString(R.string.builder_app_id);

        // Injection must come before loadSplash and the observable setup, because both use the
        // injected helpers and providers.
        BrivivelApplication.getApp(this)
                .getOrCreateAppStageComponent(mAppId, null)
                .inject(this);

        loadSplash();

        // One network pull shared by several consumers: refCount connects it on the first
        // subscription, normally the one added to createSubscription below, and disconnects it
        // when no subscriber remains, while replay(1) hands the last config to later subscribers.
        // The pull errors if nothing arrives within 20 seconds.
        Observable<AppStageConfig> pullAndCacheObservable = houstonProvider
                .pullAndCache()
                .timeout(20, TimeUnit.SECONDS)
                .replay(1)
                .refCount();

        // Emits the saved config, then the pulled one only if the shared pull delivers it within 1
        // ms of subscription; otherwise the timeout error becomes an empty branch.
        // postSplashTimeout takes last(), so a slow or failed pull leaves the saved config as the
        // result.
        appStageConfigObservable = Observable.concat(
                houstonProvider.getSavedConfigObservable(),
                pullAndCacheObservable
                        .timeout(1, TimeUnit.MILLISECONDS)
                        .onErrorResumeNext(SplashActivity::fakeStageConfig)
        );

        // cache() runs the delayed fetch once: the first subscriber waits the full delay, and
        // later subscriptions from a retry or a new onResume reuse the stored settings once they
        // have arrived.
        appSettingsObservable = appMetadataHelper.getAppSettingsObservable()
                .delay(SPLASH_SCREEN_TIMEOUT, TimeUnit.MILLISECONDS)
                .cache();

        // true only when pulling the config failed with a security error
        accessExceptionObservable = pullAndCacheObservable
                .map(SplashActivity::toSettings)
                .onErrorResumeNext(SplashActivity::fakeSplashLoad);

        createSubscription = new rx.subscriptions.CompositeSubscription();

        // Passes each non-null config, saved first and then pulled, to initDemoHub; errors are
        // only logged. This subscription also connects the shared pull during onCreate, so the
        // request runs while the splash delay is counting.
        createSubscription.add(Observable.concat(
                houstonProvider.getSavedConfigObservable(),
                pullAndCacheObservable)
                .filter(RxUtils.notNull)
                .subscribe(this::initDemoHub, SplashActivity::crashCrashlytics));

        // Both reports run once per install, each guarded by its own first-run flag.
        attemptReportInstall();
        attemptReportDescribe();
    }

    /**
     * Turns any pull error, including the 1 ms timeout, into an empty sequence, so concat still
     * completes with the saved config.
     */
    static Observable<AppStageConfig> fakeStageConfig(Throwable throwable) {
        return Observable.<AppStageConfig>empty();
    }

    /**
     * Any successful pull maps to false, meaning no access error.
     */
    static Boolean toSettings(AppStageConfig config) {
        return false;
    }

    /**
     * Replaces the pull's error with a single flag so the zip in postSplashTimeout still gets an
     * item; a timeout or network error yields false.
     */
    static Observable<Boolean> fakeSplashLoad(Throwable throwable) {
        return Observable.just(throwable instanceof SecurityApiException);
    }

    /**
     * Runs for both the saved and the pulled config. Because the flag is never reset, a login
     * requirement seen in either one stays in force; the cast to AppConfigDetails happens only
     * when isSingle is true.
     */
    void initDemoHub(AppStageConfig config) {
        if (config.data.isSingle() && appMetadataHelper.isSocial()) {
            if (((AppConfigDetails)config.data).ticketing != null &&
                    ((AppConfigDetails)config.data).ticketing.settingsRequireLogin) {
                eventbriteRequired = true;
            }
        }
        timber.log.Timber.d("config loaded");
    }

    /**
     * Error handler for the onCreate config subscription; it only logs, so a failed pull does not
     * end the activity.
     */
    static void crashCrashlytics(Throwable throwable) {
        timber.log.Timber.e(throwable, "can not cache config on splash screen");
    }

    /**
     * Prefers the remote splash URL, then a bundled drawable named splash; getIdentifier returns 0
     * when no such drawable exists. With neither, no image request is made and the loading text
     * keeps its layout visibility.
     */
    private void loadSplash() {
        final String splashUrl = appMetadataHelper.getSplashUrl();
        int splashId = getResources().getIdentifier("splash", "drawable", getPackageName());

        com.squareup.picasso.RequestCreator splashRequestCreator = null;
        if (!TextUtils.isEmpty(splashUrl)) splashRequestCreator = com.squareup.picasso.Picasso.with(this).load(splashUrl);
        else if (splashId != 0) splashRequestCreator = com.squareup.picasso.Picasso.with(this).load(splashId);

        // The loading text is hidden once the image loads and shown if loading fails; an
        // OutOfMemoryError thrown while starting the request is logged instead of crashing the
        // app.
        if (splashRequestCreator != null) try {
            splashRequestCreator.fit().centerCrop().placeholder(R.drawable.bg_splash).error(R.drawable.bg_splash)
                    .into(splashImageView, new com.squareup.picasso.Callback() {
                @Override public void onSuccess() {
                    loadingTextView.setVisibility(View.GONE);
                }

                @Override public void onError() {
                    loadingTextView.setVisibility(View.VISIBLE);
                }
            });
        } catch (OutOfMemoryError e) {
            timber.log.Timber.e(e, "OOM while showing splash screen");
        }
    }

    /**
     * Sends the device description on the first launch only. The flag is cleared right after
     * subscribing, before any reply arrives, so the report is attempted once whatever its outcome.
     */
    private void attemptReportDescribe() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
        final boolean firstRun = prefs.getBoolean("deviceDescribe", true);

        if (firstRun) {
            final DeviceInfo deviceInfo = DeviceInfo.create();

            // Both the response and any error are only logged, through the two overloads below.
            socialProvider.deviceDescribe(deviceInfo).subscribe(
                    s -> logReportDescribeError(s),
                    e -> logReportDescribeError(e));

            prefs.edit().putBoolean("deviceDescribe", false).apply();
        }
    }

    static void logReportDescribeError(String s) {
        timber.log.Timber.tag("WTF")
                .d("Device describe response: %s", s);
    }

    static void logReportDescribeError(Throwable e) {
        timber.log.Timber.tag("WTF")
                .d("Device describe error: %s", e);
    }

    /**
     * Reports the install through KeenHelper on the first launch only, then clears firstRun in the
     * default shared preferences.
     */
    private void attemptReportInstall() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
        final boolean firstRun = prefs.getBoolean("firstRun", true);
        if (firstRun) {
            keenHelper.reportInstall();
            prefs.edit().putBoolean("firstRun", false).apply();
        }
    }

    /**
     * Each resume restarts the flow: earlier resume work is cancelled, and navigation waits for
     * postSplashTimeout, called either directly or after the Play Services dialog is answered.
     */
    @Override protected void onResume() {
        super.onResume();
        if (resumeSubscribtion != null) resumeSubscribtion.unsubscribe();
        resumeSubscribtion = new rx.subscriptions.CompositeSubscription();

        GcmUtils.attemptToRegisterGCM(this, socialProvider);

        GcmUtils.GcmError error = GcmUtils.checkPlayServices(SplashActivity.this);
        // The dialog appears only when the error carries a recovery intent; other errors fall
        // through to the normal flow. Cancel and back both continue through postSplashTimeout,
        // while the positive button only sends the recovery intent and leaves the flow to a later
        // onResume.
        if (error != null && error.recoverPendingIntent != null) {
            final Dialog dialog = new AlertDialog.Builder(SplashActivity.this)
                    .setTitle(error.errorMessage)
                    .setMessage(R.string.some_feature_may_not_work_message)
                    .setNegativeButton(android.R.string.cancel, this::resume)
                    .setPositiveButton(error.recoverActionString, (di, i) -> onGcmErrorClick(error, di, i))
                    .setOnCancelListener(this::onResumeDialogCancel)
                    .create();
            dialog.show();
            // Ties the dialog to resumeSubscribtion, so onPause or the next onResume dismisses it.
            resumeSubscribtion.add(rx.subscriptions.Subscriptions.create(dialog::dismiss));
        } else {
            postSplashTimeout();
        }
    }

    void resume(DialogInterface di, int i) {
        postSplashTimeout();
    }

    /**
     * A cancelled PendingIntent is logged and nothing else happens.
     */
    static void onGcmErrorClick(GcmUtils.GcmError error, DialogInterface di, int i) {
        try {
            error.recoverPendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            timber.log.Timber.e(e, "can not launch play services pending intent");
        }
    }

    void onResumeDialogCancel(DialogInterface di) {
        postSplashTimeout();
    }

    /**
     * zip waits for one item from each of the four sources, so navigation happens no earlier than
     * the settings delay and only once config, hub settings and the access flag have all arrived.
     * Results come on the main thread because proceed shows dialogs and starts activities, and the
     * subscription sits in resumeSubscribtion so onPause cancels it.
     */
    private void postSplashTimeout() {
        resumeSubscribtion.add(Observable.zip(appSettingsObservable,
                appStageConfigObservable.last(),
                hubSettingsDataset.update(),
                accessExceptionObservable,
                SplashActivity::toTriple)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(triple -> proceed(triple)));

    }

    /**
     * Packs the four zip results into a Triple, nesting config and access flag in a Pair because
     * Triple holds three values.
     */
    static Triple<AppInfo.Settings, HubSettings, Pair<AppStageConfig, Boolean>> toTriple(
            AppInfo.Settings settings, AppStageConfig config, HubSettings hubSettings, Boolean accessException) {
        return Triple.create(settings, hubSettings, Pair.create(config, accessException));
    }

    /**
     * Checks run in order and the first match wins: missing hub settings, then a password that
     * does not match, then any access condition, else straight on. For example, a
     * password-protected app whose stored hash matches and whose hub settings set forceLogin goes
     * to checkAccess.
     */
    void proceed(Triple<AppInfo.Settings, HubSettings, Pair<AppStageConfig, Boolean>> triple) {
        AppInfo.Settings settings = triple.first;
        HubSettings hubSettings = triple.second;
        AppStageConfig appStageConfig = triple.third.first;
        // Unboxes the flag supplied by toSettings or fakeSplashLoad.
        boolean accessException = triple.third.second;

        timber.log.Timber.tag("Settings")
                .d("Access exception -> %s", accessException);

        // A null hub settings value is handled like a lost connection and offers a retry.
        if (hubSettings == null) {
            splashRetryDialog();
        } else if (settings.passwordProtection && !TextUtils.equals(settings.password,
                preferences.getString(PREF_PASS, ""))) {
            // The stored value is the hash saved by passwordSubmitClick under PREF_PASS.
            showPasswordDialog(settings);
        } else if (accessException || hubSettings.accessCode || hubSettings.forceLogin
                || appStageConfig == null) {
            // A null config also ends up here, so the final decision waits for the badge lookup in
            // checkAccess.
            checkAccess(hubSettings, appStageConfig, accessException);
        } else {
            openNextActivity();
        }
    }

    private void checkAccess(final HubSettings hubSettings,
                             final AppStageConfig appStageConfig,
                             boolean accessException) {
        // A lookup error becomes a null badge, which counts as no badge for the forceLogin check;
        // the result is handled on the main thread.
        resumeSubscribtion.add(badgeDataset.getCached()
                .onErrorReturn(SplashActivity::fakeBadge)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(badge -> proceed(hubSettings, accessException, appStageConfig, badge)));
    }

    static Badge fakeBadge(Throwable throwable) {
        return null;
    }

    /**
     * The two checks are independent and can both start an activity. Because && binds tighter than
     * ||, accessException alone opens the access-code screen, while accessCode also needs an empty
     * saved token. The splash stays open when access is restricted, so returning to it runs
     * onResume and these checks again; only with no restriction does a null config lead to the
     * retry dialog.
     */
    void proceed(HubSettings hubSettings, boolean accessException, AppStageConfig appStageConfig, Badge badge) {
        boolean accessRestricted = false;

        if (appMetadataHelper.isSocial() && hubSettings.forceLogin && (badge == null)) {
            timber.log.Timber.tag("Settings")
                    .d("Force to login %s", SplashActivity.this);
            accessRestricted = true;

            // Forced login applies only to social apps and only when no badge is cached.
            startActivity(SingleActivity.intent(this, mAppId, null, new SignupFragmentBuilder().build(), true));
        }
        if (accessException || hubSettings.accessCode
                && TextUtils.isEmpty(accessManager.getSavedAccessToken())) {
            timber.log.Timber.tag("Settings")
                    .d("Access code %s", SplashActivity.this);
            accessRestricted = true;

            startActivity(AccessCodeActivity.intent(this, mAppId, null, true));
        }

        if (!accessRestricted) {
            if (appStageConfig == null) {
                timber.log.Timber.d("Couldn't proceed without config file");
                splashRetryDialog();
            } else {
                openNextActivity();
            }
        }
    }

    /**
     * An intent whose action is exit, delivered to this running activity, closes it.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("exit".equals(intent.getAction())) {
            finish();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        // Cancels pending navigation and dismisses any dialog registered in resumeSubscribtion.
        resumeSubscribtion.unsubscribe();
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Retry reruns postSplashTimeout,
     * which reuses the cached settings without the delay but calls hubSettingsDataset.update
     * again; cancel finishes the activity.
     */
    private void splashRetryDialog() {
        AlertDialog dialog = new AlertDialog.Builder(SplashActivity.this)
                .setMessage(R.string.internet_connection_required)
                .setNegativeButton(android.R.string.cancel, this::cancelRetry)
                .setPositiveButton(getString(R.string.retry), this::proceed)
                .setCancelable(false)
                .show();
        // Registering cancel lets onPause close the dialog.
        resumeSubscribtion.add(rx.subscriptions.Subscriptions.create(dialog::cancel));
    }

    void cancelRetry(DialogInterface dialog1, int which) {
        finish();
    }

    /**
     * Retry button handler, an overload of proceed.
     */
    void proceed(DialogInterface dialog12, int which) {
        postSplashTimeout();
    }

    /**
     * The username field goes above the password field only when settings.username is non-empty.
     * OK and Cancel get null listeners here and real ones in the show listener, because click
     * handlers set on the buttons after showing stop the dialog from closing itself, which keeps
     * it open after a wrong password.
     */
    private void showPasswordDialog(final AppInfo.Settings setting) {
        final EditText inputPassword = new EditText(this);
        inputPassword.setMaxLines(1);
        inputPassword.setSingleLine(true);
        inputPassword.setHint(R.string.password);
        inputPassword.setInputType(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        final EditText inputUsername;
        final LinearLayout ll = new LinearLayout(SplashActivity.this);
        ll.setOrientation(LinearLayout.VERTICAL);

        if (!TextUtils.isEmpty(setting.username)) {
            inputUsername = new EditText(this);
            inputUsername.setMaxLines(1);
            inputUsername.setSingleLine(true);
            inputUsername.setHint(getString(R.string.username));

            ll.addView(inputUsername);
        } else {
            inputUsername = null;
        }
        ll.addView(inputPassword);

        final AlertDialog passwordDialog = new AlertDialog.Builder(SplashActivity.this)
                .setTitle(getString(R.string.login))
                .setView(ll)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .setNeutralButton(R.string.help, (dialog, which) -> onPasswordDialogClick(setting, dialog, which))
                .setOnCancelListener(this::onPasswordDialogCancel)
                .create();

        // Requests the soft keyboard as soon as the dialog appears.
        passwordDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // getButton returns the buttons only once the dialog is showing, so they are wired here.
        passwordDialog.setOnShowListener(dialog ->
                setOnPasswordShowListener(inputPassword, inputUsername, passwordDialog, setting, dialog));
        // Any exception from show is printed and swallowed, which leaves no dialog on screen.
        try {
            passwordDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Help button: opens an email chooser addressed to settings.email, with the app name in the
     * subject and in the body built from MESSAGE_BODY; because the builder sets it, the dialog
     * also closes.
     */
    void onPasswordDialogClick(AppInfo.Settings setting, DialogInterface dialog, int which) {
        String userName = appMetadataHelper.getApplicationName();
        Intent email = new Intent(android.content.Intent.ACTION_SEND);
        email.setType("text/html");
        email.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{setting.email});
        email.putExtra(Intent.EXTRA_SUBJECT, userName + " app login");
        email.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(
                String.format(MESSAGE_BODY, userName)));
        startActivity(Intent.createChooser(email, getString(R.string.send_email)));
    }

    /**
     * A back press cancels the dialog, and that ends the activity.
     */
    void onPasswordDialogCancel(DialogInterface dialog) {
        finish();
    }

    /**
     * inputUsername is null when the settings ask for no username.
     */
    void setOnPasswordShowListener(EditText inputPassword, EditText inputUsername,
                                   AlertDialog passwordDialog, AppInfo.Settings setting,
                                   DialogInterface dialog) {

        // Focus goes to the first field shown: username if present, else password.
        final View firstView = inputUsername != null ? inputUsername : inputPassword;
        firstView.requestFocus();

        final InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Setting these listeners after the dialog is shown stops it from dismissing itself, so
        // each handler closes the dialog only when it needs to.
        passwordDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v ->
                hideKeyboardClick(imm, passwordDialog, v));

        passwordDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v ->
                passwordSubmitClick(inputPassword, inputUsername, passwordDialog, imm, setting, v));
    }

    /**
     * Cancel toggles the keyboard, closes the dialog and finishes the activity.
     */
    void hideKeyboardClick(InputMethodManager imm, AlertDialog dialog, View v) {
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        dialog.dismiss();
        finish();
    }

    /**
     * settings.password is compared with Utils.hashPassword of the typed password, while the
     * username is compared as typed. On success the hash is stored under the same key as
     * PREF_PASS, so later checks in proceed pass without the dialog, and the flow moves on. On
     * failure the dialog stays open and a toast appears that mentions the username only when one
     * was requested.
     */
    void passwordSubmitClick(EditText inputPassword, EditText inputUsername, AlertDialog dialog,
                             InputMethodManager imm, AppInfo.Settings setting, View v) {

        final boolean requiresUsername = inputUsername != null;
        // With no username field, requiresUsername is false and this value is never checked.
        final String enteredUsername = Utils.nullSafe(() -> getFieldText(inputUsername));
        final String enteredPassword = inputPassword.getText().toString();

        final String adminPass = Utils.hashPassword(enteredPassword);
        final boolean userNameValid = !requiresUsername || TextUtils.equals(setting.username, enteredUsername);
        final boolean passwordValid = TextUtils.equals(setting.password, adminPass);

        if (userNameValid && passwordValid) {
            preferences.edit()
                    .putString("password_for_app", adminPass)
                    .apply();
            dialog.dismiss();
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

            dialog.dismiss();
            openNextActivity();
        } else {
            final int toast = requiresUsername ?
                    R.string.toast_login_failed_psw_usn :
                    R.string.toast_login_failed_psw;
            Toast.makeText(SplashActivity.this, toast,
                    Toast.LENGTH_LONG).show();
        }
    }

    static String getFieldText(EditText field) {
        return field.getText().toString();
    }

    /**
     * When Eventbrite login is required and no attendee is stored, opens the Eventbrite login
     * screen with the app id prefixed by s_. Otherwise social apps go to MainActivity and all
     * others to GuideActivity, with app id arguments attached; finish then removes the splash from
     * the back stack.
     */
    private void openNextActivity() {
        Intent intent;

        if (eventbriteRequired &&
                EventbriteAttendee.readFromPrefs(preferences, objectMapper) == null) {
            intent = ModalEventActivity.intent(this, mAppId, null, EventbriteLoginFragment.newInstance("s_" + mAppId), false);
        } else {
            if (appMetadataHelper.isSocial()) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, GuideActivity.class);
            }

            BaseAppActivity.putArgs(intent, mAppId, null);
        }

        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the onCreate config subscription; if it is the last subscriber, refCount also
        // disconnects the shared pull.
        createSubscription.unsubscribe();
    }
}
