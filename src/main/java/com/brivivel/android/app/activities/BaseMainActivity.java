/*
 * Base main screen that routes launch intents and reacts to access problems while it is resumed.
 * handleIntent picks one of three paths. An empty action loads the app config once and shows the
 * fragment the subclass builds for it. Clear, exit and logout finish the screen and may relaunch
 * an app-level screen. The open-fragment action rebuilds a fragment from its class name and
 * arguments. onResume watches provider errors and hub settings and opens an access-code or signup
 * screen, or an access-denied dialog. Subclasses supply createFragmentForConfig and showFragment.
 */
package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.profile.SignupFragmentBuilder;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.AppMetadataHelper;

import rx.Observable;

public abstract class BaseMainActivity extends BaseMainWtfActivity {

    private static final String OPEN_FRAGMENT_ACTION = "openFragmentAction";
    private static final String FRAGMENT_NAME = "PARAM.FragmentName";
    private static final String FRAGMENT_ARGS = "PARAM.FragmentArgs";

    public static final String EXIT_ACTION = "exit";
    public static final String CLEAR_ACTION = "clear";
    public static final String LOGOUT_ACTION = "logout";

    private static final String PROBLEM_ACCESS_CODE = "access_code";
    private static final String PROBLEM_FORCE_LOGIN = "force_login";

    /**
     * Read and written only by subclasses.
     */
    protected boolean initialized;

    SocialProvider socialProvider;

    BadgeReactiveDataset badgeDataset;

    HubSettingsReactiveDataset hubSettingsDataset;

    @BindView(R.id.no_connection_view)
    View mNoInternetConnectionView;

    public AppMetadataHelper mAppMetadataHelper;

    @Override
    protected void onResume() {
        super.onResume();

        // The dialog applies only in multi-event mode inside an event. take(1) shows it for the
        // first matching error only.
        if (!mAppMetadataHelper.isSingle() && eventId != null) {
            addPauseSubscription(socialProvider.errors()
                    .ofType(JsonRpcException.class)
                    .filter(BaseMainActivity::isPermissionDenied)
                    .take(1)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::showAccessDenied));
        }

        //force login for social app or access code on security errors
        final Observable<?> mSecurityErrors = houstonProvider.errors()
                .ofType(SecurityApiException.class);

        // switchMap drops the previous badge subscription whenever new qualifying settings arrive.
        // Force login fires only while the badge stream emits null.
        final Observable<Object> mHubSettingsUpdates = hubSettingsDataset.getUpdates()
                .filter(this::requiresLogin)
                .switchMap(this::badgeUpdates);

        // Whichever problem arrives first wins. take(1) then ends the subscription, so at most one
        // screen opens per subscription.
        addPauseSubscription(Observable.merge(
                mSecurityErrors.map(BaseMainActivity::problemAccessCode),
                mHubSettingsUpdates.map(BaseMainActivity::problemForceLogin)
            )
                .take(1)
                .subscribe(this::handleProblem));
    }

    static Boolean isPermissionDenied(JsonRpcException ex) {
        // An exact, case-sensitive match; any other message is not treated as denied.
        return "Permission denied".equals(ex.mRpcError.message);
    }

    final void showAccessDenied(JsonRpcException unused) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setMessage(R.string.event_access_denied);
        dialogBuilder.setPositiveButton(android.R.string.ok, this::onDialogClick);
        dialogBuilder.setOnDismissListener(this::onDialogDismiss);

        AlertDialog accessDeniedDialog = dialogBuilder.create();
        accessDeniedDialog.show();

        // Unsubscribing runs dismiss, which fires the dismiss listener and so also finishes the
        // activity.
        addPauseSubscription(rx.subscriptions.Subscriptions.create(accessDeniedDialog::dismiss));
    }

    final void onDialogClick(DialogInterface dialog, int which) {
        finish();
    }

    final void onDialogDismiss(DialogInterface dialog) {
        finish();
    }

    final Boolean requiresLogin(HubSettings mHubSettings) {
        return mHubSettings.forceLogin && this.mAppMetadataHelper.isSocial();
    }

    static Boolean isBadgeMissing(Badge mBadge) {
        return mBadge == null;
    }

    final Observable<?> badgeUpdates(HubSettings unused) {
        return this.badgeDataset.getUpdates().filter(BaseMainActivity::isBadgeMissing);
    }

    static Object problemAccessCode(Object unused) {
        return PROBLEM_ACCESS_CODE;
    }

    static Object problemForceLogin(Object unused) {
        return PROBLEM_FORCE_LOGIN;
    }

    final void handleProblem(Object problem) {
        timber.log.Timber.tag("Settings")
            .d("Problems: %s", problem);

        // Any value other than the two problem constants is logged and ignored.
        if (PROBLEM_ACCESS_CODE.equals(problem)) {
            startActivity(AccessCodeActivity.intent(this, false));
        } else if (PROBLEM_FORCE_LOGIN.equals(problem)) {
            startActivity(SingleActivity.intent(this, new SignupFragmentBuilder().build(), false));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (intent == null) {
            timber.log.Timber.w("intent is null");
            return;
        }

        // A recreated activity (non-null saved state) does not handle its launch intent a second
        // time.
        if (savedInstanceState == null) {
            handleIntent(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to an existing instance, for example through CLEAR_TOP|SINGLE_TOP, go
        // through the same routing.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        final String action = intent.getAction();

        // TextUtils.isEmpty covers both a null and an empty action. first() takes a single config
        // value, so the fragment is shown only once.
        if(TextUtils.isEmpty(action)) {
            getHoustonProvider().getApplicationConfig()
                    .first()
                    .subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object coreConfig) {
                            showConfig((AppStageConfig)coreConfig);
                        }

                        public void showConfig(AppStageConfig coreConfig) {

                            BaseAppFragment fragment = createFragmentForConfig(coreConfig);

                            final BaseAppFragment finalFragment = fragment;
                            BaseMainActivity.this.showFragment(finalFragment);
                        }
                    });
        } else if(CLEAR_ACTION.equals(action) || EXIT_ACTION.equals(action) || LOGOUT_ACTION.equals
                (action)) {

            // The screen finishes on all three actions; clear does nothing more.
            finish();

            if (!CLEAR_ACTION.equals(action)) {
                final boolean byEvent = mAppMetadataHelper.isSocial()
                        && !mAppMetadataHelper.isSingle()
                        && eventId != null;

                timber.log.Timber.d("Handle %s intent by %s: %s", action, byEvent ? "EVENT" : "APP", this);

                // Example: logout inside an event relaunches MainActivity with a null event id.
                // That instance is not byEvent, so it opens SplashActivity. Exit at app level just
                // finishes.
                if (byEvent) {
                    Intent startIntent = new Intent(this, MainActivity.class);
                    startIntent.setAction(action);
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);

                    BaseAppActivity.putArgs(startIntent, appId, null);
                    startActivity(startIntent);
                } else if (LOGOUT_ACTION.equals(action)) {
                    Intent startIntent = new Intent(this, SplashActivity.class);
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    BaseAppActivity.putArgs(startIntent, appId, null);
                    startActivity(startIntent);
                }
            }

        } else if (OPEN_FRAGMENT_ACTION.equals(action)) {
            // Fragment.instantiate needs the class name and a public no-arg constructor. The cast
            // fails if the class is not a BaseAppFragment.
            if (intent.getExtras() != null && intent.hasExtra(FRAGMENT_NAME)) {
                String fragmentName = intent.getStringExtra(FRAGMENT_NAME);
                Bundle fragmentArgs = intent.getBundleExtra(FRAGMENT_ARGS);
                BaseAppFragment fragment = (BaseAppFragment) Fragment.instantiate(this, fragmentName, fragmentArgs);
                showFragment(fragment);
            } else {
                timber.log.Timber.w("handle intent with no suitable extras: %s", intent);
            }
        }
    }

    protected BaseAppFragment createHomeFragment(boolean requireTimeline) {
        // Gives the events list only in multi-event mode when no timeline is required. Otherwise,
        // or in single mode, it gives the timeline.
        return !mAppMetadataHelper.isSingle() && !requireTimeline ? new EventsListFragment() :
                TimeLineFragment.newInstance();
    }

    protected abstract BaseAppFragment createFragmentForConfig(AppStageConfig coreConfig);

    protected abstract void showFragment(BaseAppFragment fragment);

    public static Intent intent(Class<? extends BaseMainActivity> clazz, BaseAppActivity activity,
                                BaseFragment fragment) {
        // Copies the app and event ids from the calling activity.
        return intent(activity, clazz, activity.appId, activity.eventId, fragment);
    }

    public static Intent intent(Context context, Class<? extends BaseMainActivity> clazz, String
            appId, String eventId, BaseFragment fragment) {
        // Only the fragment's class name and arguments travel in the intent, not its instance
        // state. handleIntent rebuilds the fragment on the other side.
        Intent intent = new Intent(OPEN_FRAGMENT_ACTION);
        intent.setClass(context, clazz);
        BaseAppActivity.putArgs(intent, appId, eventId);
        intent.putExtra(FRAGMENT_NAME, fragment.getClass().getName());
        intent.putExtra(FRAGMENT_ARGS, fragment.getArguments());
        return intent;
    }
}
