package com.brivivel.android.app.activities;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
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

    private static final String PREF_PASS = "password_for_app";

    private static final String MESSAGE_BODY = "I'm having trouble logging in, please help me get access to the %s app";
    private static final int SPLASH_SCREEN_TIMEOUT = 2_000;

    HoustonProvider houstonProvider;
    @BindView TextView loadingTextView;
    @BindView ImageView splashImageView;

    SocialProvider socialProvider;
    KeenHelper keenHelper;
    AppMetadataHelper appMetadataHelper;
    HubSettingsReactiveDataset hubSettingsDataset;
    ProfileReactiveDataset profileDataset;
    BadgeReactiveDataset badgeDataset;
    AccessManager accessManager;
    @ForApplication
    SharedPreferences preferences;
    ObjectMapper objectMapper;
    FlowUtils flowUtils;

    private rx.i.b_2 resumeSubscribtion;

    private Observable<AppInfo.Settings> appSettingsObservable;
    private Observable<AppStageConfig> appStageConfigObservable;
    private Observable<Boolean> accessExceptionObservable;
    private String mAppId;

    private rx.i.b_2 createSubscription;
    private boolean eventbriteRequired;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        mAppId = getString(R.string.builder_app_id);

        BrivivelApplication.getApp(this)
                .getOrCreateAppStageComponent(mAppId, null)
                .inject(this);

        loadSplash();

        Observable<AppStageConfig> pullAndCacheObservable = houstonProvider
                .pullAndCache()
                .f(20, TimeUnit.SECONDS)
                .c(1)
                .a();

        appStageConfigObservable = Observable.b(
                houstonProvider.getSavedConfigObservable(),
                pullAndCacheObservable
                        .f(1, TimeUnit.MILLISECONDS)
                        .k(throwable -> Observable.<AppStageConfig>b())
        );

        appSettingsObservable = appMetadataHelper.getAppSettingsObservable()
                .d(SPLASH_SCREEN_TIMEOUT, TimeUnit.MILLISECONDS)
                .e();

        // true only when pulling the config failed with a security error
        accessExceptionObservable = pullAndCacheObservable
                .j(config -> false)
                .k(throwable -> Observable.b(throwable instanceof SecurityApiException));

        createSubscription = new rx.i.b_2();

        createSubscription.a(Observable.b(
                houstonProvider.getSavedConfigObservable(),
                pullAndCacheObservable)
                .e(RxUtils.notNull)
                .a(config -> {
                    if (config.data.isSingle() && appMetadataHelper.isSocial()) {
                        if (((AppConfigDetails)config.data).ticketing != null &&
                                ((AppConfigDetails)config.data).ticketing.settingsRequireLogin) {
                            eventbriteRequired = true;
                        }
                    }
                    g.a.a_2.a("config loaded");
                }, throwable -> {
                    g.a.a_2.b(throwable, "can not cache config on splash screen");
                }));

        attemptReportInstall();
        attemptReportDescribe();
    }

    private void loadSplash() {
        final String splashUrl = appMetadataHelper.getSplashUrl();
        int splashId = getResources().getIdentifier("splash", "drawable", getPackageName());

        com.e.b.y splashRequestCreator = null;
        if (!TextUtils.isEmpty(splashUrl)) splashRequestCreator = com.e.b.u.a(this).a(splashUrl);
        else if (splashId != 0) splashRequestCreator = com.e.b.u.a(this).a(splashId);

        if (splashRequestCreator != null) try {
            splashRequestCreator.a().d().a(R.drawable.bg_splash).b(R.drawable.bg_splash)
                    .a(splashImageView, new com.e.b.e_2() {
                @Override public void a() {
                    loadingTextView.setVisibility(View.GONE);
                }

                @Override public void b() {
                    loadingTextView.setVisibility(View.VISIBLE);
                }
            });
        } catch (OutOfMemoryError e) {
            g.a.a_2.b(e, "OOM while showing splash screen");
        }
    }

    private void attemptReportDescribe() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
        final boolean firstRun = prefs.getBoolean("deviceDescribe", true);

        if (firstRun) {
            final DeviceInfo deviceInfo = DeviceInfo.create();

            socialProvider.deviceDescribe(deviceInfo).a(
                    s -> g.a.a_2.a("WTF")
                            .a("Device describe response: %s", s),
                    e -> g.a.a_2.a("WTF")
                            .a("Device describe error: %s", e));

            prefs.edit().putBoolean("deviceDescribe", false).apply();
        }
    }

    private void attemptReportInstall() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
        final boolean firstRun = prefs.getBoolean("firstRun", true);
        if (firstRun) {
            keenHelper.reportInstall();
            prefs.edit().putBoolean("firstRun", false).apply();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        if (resumeSubscribtion != null) resumeSubscribtion.b_();
        resumeSubscribtion = new rx.i.b_2();

        GcmUtils.attemptToRegisterGCM(this, socialProvider);

        GcmUtils.GcmError error = GcmUtils.checkPlayServices(SplashActivity.this);
        if (error != null && error.recoverPendingIntent != null) {
            final Dialog dialog = new AlertDialog.Builder(SplashActivity.this)
                    .setTitle(error.errorMessage)
                    .setMessage(R.string.some_feature_may_not_work_message)
                    .setNegativeButton(android.R.string.cancel, (di, i) -> postSplashTimeout())
                    .setPositiveButton(error.recoverActionString, (di, i) -> {
                        try {
                            error.recoverPendingIntent.send();
                        } catch (PendingIntent.CanceledException e) {
                            g.a.a_2.b(e, "can not launch play services pending intent");
                        }
                    })
                    .setOnCancelListener(di -> postSplashTimeout())
                    .create();
            dialog.show();
            resumeSubscribtion.a(rx.i.e_2.a(dialog::dismiss));
        } else {
            postSplashTimeout();
        }
    }

    private void postSplashTimeout() {
        resumeSubscribtion.a(Observable.b(appSettingsObservable,
                appStageConfigObservable.l(),
                hubSettingsDataset.update(),
                accessExceptionObservable,
                (settings, config, hubSettings, accessException) ->
                        Triple.create(settings, hubSettings, Pair.create(config, accessException)))
                .a(rx.a.b.a_2.a())
                .d(triple -> {
                    AppInfo.Settings settings = triple.first;
                    HubSettings hubSettings = triple.second;
                    AppStageConfig appStageConfig = triple.third.first;
                    boolean accessException = triple.third.second;

                    g.a.a_2.a("Settings")
                            .a("Access exception -> %s", accessException);

                    if (hubSettings == null) {
                        splashRetryDialog();
                    } else if (settings.passwordProtection && !TextUtils.equals(settings.password,
                            preferences.getString(PREF_PASS, ""))) {
                        showPasswordDialog(settings);
                    } else if (accessException || hubSettings.accessCode || hubSettings.forceLogin
                            || appStageConfig == null) {
                        checkAccess(hubSettings, appStageConfig, accessException);
                    } else {
                        openNextActivity();
                    }
                }));

    }

    private void checkAccess(final HubSettings hubSettings,
                             final AppStageConfig appStageConfig,
                             boolean accessException) {
        resumeSubscribtion.a(badgeDataset.getCached()
                .l(throwable -> null)
                .a(rx.a.b.a_2.a())
                .d(badge -> {
                    boolean accessRestricted = false;

                    if (appMetadataHelper.isSocial() && hubSettings.forceLogin && (badge == null)) {
                        g.a.a_2.a("Settings")
                                .a("Force to login %s", SplashActivity.this);
                        accessRestricted = true;

                        startActivity(SingleActivity.intent(this, mAppId, null, new SignupFragmentBuilder().build(), true));
                    }
                    if (accessException || hubSettings.accessCode
                            && TextUtils.isEmpty(accessManager.getSavedAccessToken())) {
                        g.a.a_2.a("Settings")
                                .a("Access code %s", SplashActivity.this);
                        accessRestricted = true;

                        startActivity(AccessCodeActivity.intent(this, mAppId, null, true));
                    }

                    if (!accessRestricted) {
                        if (appStageConfig == null) {
                            g.a.a_2.a("Couldn't proceed without config file");
                            splashRetryDialog();
                        } else {
                            openNextActivity();
                        }
                    }
                }));
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("exit".equals(intent.getAction())) {
            finish();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        resumeSubscribtion.b_();
    }

    private void splashRetryDialog() {
        AlertDialog dialog = new AlertDialog.Builder(SplashActivity.this)
                .setMessage(R.string.internet_connection_required)
                .setNegativeButton(android.R.string.cancel, (dialog1, which) -> {
                    finish();
                })
                .setPositiveButton(getString(R.string.retry), (dialog12, which) -> {
                    postSplashTimeout();
                })
                .setCancelable(false)
                .show();
        resumeSubscribtion.a(rx.i.e_2.a(dialog::cancel));
    }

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
                .setNeutralButton(R.string.help, (dialog, which) -> {
                    String userName = appMetadataHelper.getApplicationName();
                    Intent email = new Intent(android.content.Intent.ACTION_SEND);
                    email.setType("text/html");
                    email.putExtra(android.content.Intent.EXTRA_EMAIL,
                            new String[]{setting.email});
                    email.putExtra(Intent.EXTRA_SUBJECT, userName + " app login");
                    email.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(
                            String.format(MESSAGE_BODY, userName)));
                    startActivity(Intent.createChooser(email, getString(R.string.send_email)));
                })
                .setOnCancelListener(dialog -> finish())
                .create();

        passwordDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        passwordDialog.setOnShowListener(dialog -> {

            final View firstView = inputUsername != null ? inputUsername : inputPassword;
            firstView.requestFocus();

            final InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            passwordDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                dialog.dismiss();
                finish();
            });

            passwordDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {

                final boolean requiresUsername = inputUsername != null;
                final String enteredUsername = Utils.nullSafe(() -> inputUsername.getText().toString());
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
            });
        });
        try {
            passwordDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
        createSubscription.b_();
    }
}
