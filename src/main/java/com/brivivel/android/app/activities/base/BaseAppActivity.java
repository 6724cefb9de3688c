/*
 * Base activity for app-stage screens: onCreate reads the app and event ids from the intent
 * extras, obtains the matching AppStageComponent and has the subclass inject itself through
 * setupComponent before super.onCreate runs. Rx subscriptions are tied to the lifecycle:
 * application config and color updates run from onResume to onPause, and network-state updates
 * from onStart until destroy. The toolbar title combines an app-level subject with a
 * fragment-level subject. Navigation goes through openFragment, which picks a target activity by
 * whether the app is social, and back presses are offered to fragments and their children until
 * one consumes the press.
 */
package com.brivivel.android.app.activities.base;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.androidsocialnetworks.lib.SocialNetworkManager;
import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.BaseMainActivity;
import com.brivivel.android.app.activities.DetailsActivity;
import com.brivivel.android.app.activities.DetailsGuideActivity;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.ConfigDetails;
import com.brivivel.android.app.model.config.EventConfigDetails;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.receivers.NetworkChangeReceiver;
import com.brivivel.android.app.ui.Source;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.utils.rx.SocialManagerUtils;

import java.util.List;

import timber.log.Timber;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("deprecation")
public abstract class BaseAppActivity extends BaseActivity {
    /**
     * Intent extra keys written by putArgs and read back in onCreate to select the
     * AppStageComponent.
     */
    public static final String APP_ID = "mAppStageId";
    public static final String EVENT_ID = "eventId";

    /**
     * Bundle key under which onSaveInstanceState stores hasNewNotifications and onCreate reads it
     * back.
     */
    private static final String HAS_NOTIFICATIONS = "hasNotifications";

    @AppId public String appId;
    @EventId public String eventId;

    protected HoustonProvider houstonProvider;
    protected AppMetadataHelper appMetadataHelper;
    BriefcaseHelper briefcaseHelper;
    @BriefcaseEventId String briefcaseEventId;
    KeenHelper keenHelper;
    SharedPreferences eventSharedPreferences;
    @ForApplication  SharedPreferences appSharedPreferences;

    private AppStageComponent mAppStageComponent;

    /**
     * Holds subscriptions ended in onDestroy; it is created in onCreate, so addDestroySubscription
     * must not be called before onCreate.
     */
    private CompositeSubscription mDestroySubscription;
    /**
     * Exists only between onResume and onPause and is null otherwise, so addPauseSubscription is
     * only valid while the activity is resumed.
     */
    private CompositeSubscription mPauseSubscription;
    protected SocialNetworkManager socialNetworkManager;

    protected Observable<Integer> applicationColor;

    protected boolean hasNewNotifications = false;
    /**
     * Both title subjects start with null so combineLatest can emit once either side changes; the
     * resulting nulls are removed by the filter in onPostCreate.
     */
    private final BehaviorSubject<String> mAppTitles = BehaviorSubject.create((String) null);
    private final BehaviorSubject<String> mFragmentTitles = BehaviorSubject.create((String) null);
    private final BehaviorSubject<Boolean> mHasNotificationsSub = BehaviorSubject.create(false);
    protected Observable<Boolean> hasNotifications = mHasNotificationsSub.asObservable();
    /**
     * Setting a new subscription here unsubscribes the previous one, so repeated onStart calls
     * keep only one network listener.
     */
    private final rx.subscriptions.SerialSubscription noInternetSubscription = new rx.subscriptions.SerialSubscription();

    protected void addPauseSubscription(Subscription subscription) {
        mPauseSubscription.add(subscription);
    }

    protected void addDestroySubscription(Subscription subscription) {
        mDestroySubscription.add(subscription);
    }

    /**
     * An event id equal to "s_" plus the app stage id is stored as null: appStageId "42" with
     * eventId "s_42" puts "42" and a null EVENT_ID extra.
     */
    public static void putArgs(Intent intent, String appStageId, String eventId) {
        if (("s_" + appStageId).equals(eventId)) {
            eventId = null;
        }
        intent.putExtra(APP_ID, appStageId);
        intent.putExtra(EVENT_ID, eventId);
    }

    public BriefcaseHelper getBriefcaseHelper() {
        return briefcaseHelper;
    }

    @Override
    public KeenHelper getKeenHelper() {
        return keenHelper;
    }

    public HoustonProvider getHoustonProvider() {
        return houstonProvider;
    }

    public SharedPreferences getAppSharedPreferences() {
        return appSharedPreferences;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requires the launching intent to carry extras (for example from putArgs); otherwise
        // getExtras returns null and getString throws.
        Bundle args = getIntent().getExtras();
        // These locals shadow the fields of the same name, which BaseAppActivity_MembersInjector
        // fills from the component.
        String appId = args.getString(APP_ID);
        String eventId = args.getString(EVENT_ID);

        // setupComponent must fill houstonProvider, because the line after the subscription reset
        // reads it.
        mAppStageComponent = BrivivelApplication
                .getApp(this)
                .getOrCreateAppStageComponent(appId, eventId);
        setupComponent(mAppStageComponent);

        // Ends any destroy subscriptions left from an earlier onCreate on this instance before a
        // fresh container replaces them.
        if (mDestroySubscription != null)
            mDestroySubscription.unsubscribe();
        mDestroySubscription = new CompositeSubscription();

        applicationColor = houstonProvider.getApplicationColor();

        if (savedInstanceState != null) {
            mHasNotificationsSub.onNext(savedInstanceState.getBoolean(HAS_NOTIFICATIONS));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        noInternetSubscription.unsubscribe();
        if (mDestroySubscription != null)
            mDestroySubscription.unsubscribe();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(HAS_NOTIFICATIONS, hasNewNotifications);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            // Emits the application name first, then the fragment title when non-null and the app
            // title otherwise, dropping nulls and repeats. With an app title of "Expo" and a null
            // fragment title the toolbar shows "Expo"; a later fragment title "Map" replaces it.
            Observable.combineLatest(mAppTitles,
                    mFragmentTitles,
                    BaseAppActivity::chooseTitle)
                    .filter(RxUtils.notNull)
                    .startWith(appMetadataHelper.getApplicationName())
                    .distinctUntilChanged()
                    .subscribe(toolbar::setTitle);
        }

        Utils.nullSafe(this::hideStudioToolContainer);

        // After recreation the fragment manager has restored the fragment in content_frame, so its
        // title is pushed into the title stream again; the cast requires that fragment to be a
        // BaseFragment or null.
        if (savedInstanceState != null) {
            BaseFragment fragment = (BaseFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.content_frame);
            setupTitle(fragment);
        }
    }

    // The fragment's title wins over the application title when present.
    static String chooseTitle(String title, String fragment) {
        return fragment == null ? title : fragment;
    }

    /**
     * Throws NullPointerException if the layout has no studio_tool_container; onPostCreate calls
     * it only through Utils.nullSafe.
     */
    final void hideStudioToolContainer() {
        findViewById(R.id.studio_tool_container).setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Only layouts that contain no_internet_connection get network monitoring, and updates are
        // moved to the main thread because they change that view's visibility.
        final View view = findViewById(R.id.no_internet_connection);
        if (view != null) {
            Subscription subscription = NetworkChangeReceiver
                    .networkStateUpdates(this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(network -> showNetworkState(view, network));
            noInternetSubscription.set(subscription);
        }
    }

    final void showNetworkState(View view, Boolean network) {
        Timber.d("isOnline = %b, class = %s", network, this.getClass().getSimpleName());
        // The banner is visible while offline and gone while online.
        view.setVisibility(network ? View.GONE : View.VISIBLE);
    }

    public void inject(AppStageInjectable injectable) {
        injectable.injectMembers(getAppStageComponent());
    }

    /**
     * Subclasses inject themselves from the given component here; it runs in onCreate before
     * houstonProvider is first read.
     */
    protected abstract void setupComponent(AppStageComponent appStageComponent);

    public AppStageComponent getAppStageComponent() {
        return mAppStageComponent;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Ends any leftover container before creating the one that onPause will clear.
        if (mPauseSubscription != null) {
            mPauseSubscription.unsubscribe();
        }
        mPauseSubscription = new CompositeSubscription();

        // Each config is reduced to its data and used to update the app title; it is observed on
        // the main thread because the title subject feeds the toolbar synchronously.
        mPauseSubscription.add(houstonProvider
                .getApplicationConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .map(BaseAppActivity::getConfigDetails)
                .subscribe(this::updateAppTitle)
        );

        mPauseSubscription.add(houstonProvider
                .getApplicationColor()
                .subscribe(this::applyColor)
        );

    }

    private static ConfigDetails getConfigDetails(AppStageConfig config) {
        return config.data;
    }

    private void updateAppTitle(ConfigDetails config) {
        // Application-type configs use the metadata name; any other type is cast to
        // EventConfigDetails and uses its card name. A null name becomes "" so it clears the title
        // instead of being dropped by the null filter.
        String appName = config.getType() == ConfigDetails.AppStageType.application
                ? appMetadataHelper.getApplicationName()
                : ((EventConfigDetails)config).card.name;
        if (appName == null) {
            appName = "";
        }
        mAppTitles.onNext(appName);
    }

    protected void applyColor(final int color) {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            final Drawable background = toolbar.getBackground();
            if (background instanceof ColorDrawable) {
                final ColorDrawable colorDrawable = (ColorDrawable) background;
                // The alpha is read first and reapplied because setColor replaces the drawable's
                // whole color, so a half-transparent toolbar stays half-transparent with the new
                // color.
                final int alpha = colorDrawable.getAlpha();
                colorDrawable.setColor(color);
                colorDrawable.setAlpha(alpha);
            } else {
                toolbar.setBackgroundColor(color);
            }
        }
        // TaskDescription is available from Lollipop on; it gives the recents entry the app name
        // and the same color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTaskDescription(new ActivityManager.TaskDescription(
                    appMetadataHelper.getApplicationName(),
                    null,
                    color));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nulled so onResume's null check and addPauseSubscription can tell a paused activity
        // apart from a resumed one.
        if (mPauseSubscription != null) {
            mPauseSubscription.unsubscribe();
            mPauseSubscription = null;
        }
    }

    public void setupTitle(BaseFragment fragment) {
        // A null fragment pushes a null title, so chooseTitle falls back to the app title.
        String title = fragment != null ? fragment.getTitle(this) : null;
        mFragmentTitles.onNext(title);
    }

    /**
     * Returning null here skips the toolbar title and color updates unless a subclass overrides
     * this method.
     */
    @Deprecated
    public Toolbar getToolbar() {
        return null;
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        Utils.setupDefaultToolbar(this, toolbar);
    }

    /**
     * The overloads default clearTask to false and source to FRAGMENT, and all of them end in
     * openFragment.
     */
    public void switchContent(BaseFragment fragment) {
        switchContent(fragment, false);
    }

    public void switchContent(BaseFragment fragment, boolean clearTask) {
        switchContent(fragment, Source.FRAGMENT, clearTask);
    }

    public void switchContent(BaseFragment fragment, Source source, boolean clearTask) {
        openFragment(fragment, clearTask);
    }

    protected void openFragment(BaseFragment fragment, boolean clearTask) {
        // Restarts the main activity (MainActivity when social, GuideActivity otherwise) with the
        // fragment, clearing the activities above it and reusing an existing top instance, with no
        // animation.
        if (clearTask) {
            Class<? extends BaseMainActivity> clazz = appMetadataHelper.isSocial() ? MainActivity.class : GuideActivity.class;
            Intent intent = BaseMainActivity.intent(this,
                    clazz,
                    appId,
                    eventId,
                    fragment);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if (fragment.startInModalMode()) {
            startActivity(ModalActivity.intent(this, fragment, true));
        } else {
            Class<? extends BaseMainActivity> clazz = appMetadataHelper.isSocial() ? DetailsActivity.class : DetailsGuideActivity.class;

            startActivity(BaseMainActivity.intent(this,
                    clazz,
                    appId,
                    eventId,
                    fragment));
            if (this instanceof GuideActivity)
                overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity handles back only when no fragment consumed the press and canExit allows
        // it; subclasses can override canExit to veto it.
        if (dispatchBackPressed() && canExit()) {
            super.onBackPressed();
        }
    }

    protected boolean dispatchBackPressed() {
        // Stays true while no fragment consumes the press. Top-level fragments are asked in order,
        // each followed by its child fragments, and the first BaseFragment whose onBackPressed
        // returns true stops both loops.
        boolean back = true;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (int i = 0; i < fragments.size() && back; i++) {
                Fragment fragment = fragments.get(i);
                if (fragment != null) {
                    if (fragment instanceof BaseFragment) {
                        back = !((BaseFragment) fragment).onBackPressed();
                    }
                    List<Fragment> statements = fragment.getChildFragmentManager().getFragments();
                    if (statements != null) {
                        for (int j = 0; j < statements.size() && back; j++) {
                            Fragment statement = statements.get(j);
                            if (statement instanceof BaseFragment) {
                                back = !((BaseFragment) statements.get(j)).onBackPressed();
                            }
                        }
                    }
                }
            }
        }
        return back;
    }

    protected boolean canExit() {
        return true;
    }

    public void setHasNewNotifications(boolean mHasNewNotifications) {
        // Updates both the observable stream and the field that onSaveInstanceState saves.
        mHasNotificationsSub.onNext(mHasNewNotifications);
        this.hasNewNotifications = mHasNewNotifications;
    }

    public void switchInnerFragment(BaseFragment fragment) {
        // Replaces content_frame inside this activity and records the change on the back stack, so
        // back returns to the previous fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack((String) null)
                .commit();
    }

    public SocialNetworkManager getSocialNetworkManager() {
        // Created on first request and reused on later calls.
        if (socialNetworkManager == null) {
            socialNetworkManager = (SocialNetworkManager) SocialManagerUtils.initializeSocialManager(this);
        }
        return socialNetworkManager;
    }
}
