/*
 * Decides what happens when a screen needs a logged-in user: it combines the first emitted
 * attendee, the first emitted profile and a fragment chosen for completing the profile, then on
 * the main thread runs the caller's action, shows a banned dialog, or offers that fragment in a
 * dialog. Being logged in means an attendee exists and the profile's social map has a non-empty
 * brivivel entry. The fragment choice depends on whether a profile exists, on isSingle, and for
 * single-event apps on the application config and a stored Eventbrite attendee. isBanned merges
 * the profile and attendee ban flags into one answer.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.eventbrite.EventbriteLoginFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.SignupFragmentBuilder;
import com.brivivel.android.app.fragments.settings.EventBadgeSettingsFragment;
import com.brivivel.android.app.model.ProfileDataBundle;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.eventbrite.EventbriteAttendee;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.fasterxml.jackson.databind.ObjectMapper;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class FlowUtils {

    private final MyAttendeeDataset mMyAttendeeDataset;

    private final ProfileReactiveDataset mProfileReactiveDataset;

    private final BadgeReactiveDataset mBadgeReactiveDataset;

    /**
     * Chooses between the app config path and the badge path when picking the profile-completion
     * fragment.
     */
    private final boolean isSingle;

    private final HoustonProvider mHoustonProvider;

    /**
     * Passed to EventbriteLoginFragment when a single-event app has no usable stored Eventbrite
     * attendee.
     */
    private final String eventId;

    private final ObjectMapper mMapper;

    /**
     * Application preferences from which, together with mMapper, the stored Eventbrite attendee is
     * read.
     */
    private final SharedPreferences mSharedPreferences;

    public FlowUtils(
            HoustonProvider houstonProvider,
            MyAttendeeDataset myAttendeeDataset,
            ProfileReactiveDataset profileReactiveDataset,
            BadgeReactiveDataset badgeReactiveDataset,
            @IsSingle boolean isSingle,
            @EventId String eventId,
            @ForApplication SharedPreferences sharedPreferences,
            ObjectMapper mapper) {
        mBadgeReactiveDataset = badgeReactiveDataset;
        mMyAttendeeDataset = myAttendeeDataset;
        mProfileReactiveDataset = profileReactiveDataset;
        mHoustonProvider = houstonProvider;
        this.isSingle = isSingle;
        this.eventId = eventId;
        mSharedPreferences = sharedPreferences;
        mMapper = mapper;
    }

    public Subscription loginedAction(
            final Action0 loginedAction,
            final BaseAppActivity activity) {
        // Adapts a no-argument action so it runs through the same login check, ignoring the
        // attendee.
        return loginedAction(attendee -> loginedAction.call(), activity);
    }

    /**
     * Login counts only when both an attendee exists and the profile has a non-empty "brivivel"
     * social entry.
     */
    public Subscription loginedAction(
            final Action1<Attendee> loginedAction,
            final BaseAppActivity activity) {
        // pairs either the logged-in attendee or the fragment needed to finish the profile
        return Observable.zip(
                mMyAttendeeDataset.getUpdates().first(),
                mProfileReactiveDataset.getUpdates().first(),
                loginOrCompleteProfileFragment(),
                FlowUtils::_lambda$loginedAction$1
        ).observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                (Pair<Attendee, BaseAppFragment> pair) -> _lambda$loginedAction$2(loginedAction, activity, pair),
                (Throwable e) -> _lambda$loginedAction$3(activity, e)
        );
    }

    /**
     * Unlike loginedAction, no fragment is built and no dialog is shown: the action gets the
     * attendee when logged in and null otherwise, and only errors reach the user.
     */
    public Subscription loginCheckAction(
            final Action1<Attendee> loginedAction,
            final BaseAppActivity activity) {
        // Each dataset is cut to its first emission, so the check fires once and waits until both
        // datasets have emitted.
        return Observable.zip(
                mMyAttendeeDataset.getUpdates().first(),
                mProfileReactiveDataset.getUpdates().first(),
                FlowUtils::_lambda$loginCheckAction$4
        ).observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                loginedAction::call,
                (Throwable e) -> _lambda$loginCheckAction$5(activity, e)
        );
    }

    /**
     * Asks the user to create a profile or log in; OK uses CreateProfileDialogClick.of with the
     * activity and fragment, Cancel uses the shared CreateProfileDismissClick instance.
     */
    public static void showCreateProfileFragment(BaseAppFragment fragment,
                                                 BaseAppActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.create_profile_or_login)
                .setMessage(R.string.create_profile_info_message)
                .setPositiveButton(android.R.string.ok, CreateProfileDialogClick.of(activity, fragment))
                .setNegativeButton(android.R.string.cancel, CreateProfileDismissClick.getInstance())
                .create()
                .show();
    }


    public static void showBannedDialog(Context context) {
        // Shown instead of the caller's action when the attendee is banned; OK only dismisses.
        new AlertDialog.Builder(context)
                .setTitle(R.string.profile_restricted)
                .setMessage(R.string.profile_restricted_info_message)
                .setNeutralButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    public Observable<Boolean> isBanned() {
        // A banned profile answers true at once; otherwise the attendee's ban flag decides. Any
        // error, including one from a null profile or attendee, becomes false because
        // onErrorReturn sits before first().
        return mProfileReactiveDataset.getUpdates()
                .flatMap(this::_lambda$isBanned$14)
                .onErrorReturn(FlowUtils::_lambda$isBanned$15)
                .first();
    }

    /**
     * Picks a fragment in order: no profile gives signup; no "brivivel" entry gives
     * AddEmailFragment; a single-event app uses the app config; otherwise the badge decides.
     */
    public Observable<? extends BaseAppFragment> loginOrCompleteProfileFragment() {
        // Each branch of the selector emits one item, so the zip in loginedAction receives exactly
        // one fragment; it is built even when the user turns out to be logged in, and is then
        // dropped.
        return mProfileReactiveDataset.getUpdates()
                .first()
                .flatMap(this::_lambda$loginOrCompleteProfileFragment$12);
    }

    // Bodies of the lambdas of this class, also run by the helper classes of this package.
    static Pair<Attendee, BaseAppFragment> _lambda$loginedAction$1(Attendee attendee, Profile profile,
                                                                  BaseAppFragment fragment) {
        // profile.social must not be null here. Example: attendee present and brivivel "x" gives
        // (attendee, null); a missing attendee or an empty brivivel gives (null, fragment).
        return attendee != null && profile != null && !TextUtils.isEmpty(profile.social.get("brivivel"))
                ? Pair.create(attendee, (BaseAppFragment) null)
                : Pair.create((Attendee) null, fragment);
    }

    static void _lambda$loginedAction$2(Action1<Attendee> loginedAction, BaseAppActivity activity,
                                        Pair<Attendee, BaseAppFragment> pair) {
        Attendee first = pair.first;
        boolean banned;
        // A ban can only be read from a present attendee; a missing one counts as not banned.
        if (first != null) {
            banned = first.isBanned();
        } else {
            banned = false;
        }
        BaseAppFragment second = pair.second;
        // Because the pair holds either an attendee or a fragment, three cases remain: logged in
        // and not banned runs the action, banned shows the banned dialog, anything else offers the
        // fragment.
        if (!banned && second == null && first != null) {
            loginedAction.call(first);
        } else if (banned) {
            showBannedDialog(activity);
        } else {
            showCreateProfileFragment(second, activity);
        }
    }

    static void _lambda$loginedAction$3(BaseAppActivity activity, Throwable e) {
        Utils.userError(activity, e, "Error", "login flow error");
    }

    /**
     * Same login rule as the three-way zip, returning null instead of a fragment when not logged
     * in.
     */
    static Attendee _lambda$loginCheckAction$4(Attendee attendee, Profile profile) {
        return attendee == null || profile == null || TextUtils.isEmpty(profile.social.get("brivivel")) ? null : attendee;
    }

    static void _lambda$loginCheckAction$5(BaseAppActivity activity, Throwable e) {
        Utils.userError(activity, e, "Error", "login state check error");
    }

    static void _lambda$showCreateProfileFragment$6(BaseAppActivity activity, BaseAppFragment fragment,
                                                    android.content.DialogInterface dialog, int which) {
        // Replaces the activity's content with the chosen profile fragment.
        activity.switchContent(fragment);
    }

    static void _lambda$showCreateProfileFragment$7(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final BaseAppFragment _lambda$null$9(AppStageConfig config) {
        BaseAppFragment fragment;
        // With Eventbrite, a stored attendee carrying an order id or a barcode gets the completion
        // screen prefilled from it; with neither, or nothing stored, the Eventbrite login for
        // eventId is shown. Without Eventbrite the completion screen opens empty.
        if (config.data.hasEventbrite()) {
            EventbriteAttendee attendee = EventbriteAttendee.readFromPrefs(mSharedPreferences, mMapper);
            fragment = attendee != null && (attendee.orderId != null || attendee.barcode != null)
                ? EventBadgeSettingsFragment.newInstanceCompleteProfileSE(
                            ProfileDataBundle.fromEventbriteAttendee(attendee), attendee)
                : EventbriteLoginFragment.newInstance(eventId);
        } else {
            fragment = EventBadgeSettingsFragment.newInstanceCompleteProfileSE(null, null);
        }
        return fragment;
    }

    static Boolean _lambda$null$10(Badge badge) {
        // True when the first name is empty after trimming, so a name of only spaces counts as
        // missing.
        return TextUtils.isEmpty(badge.attrs.firstName.trim());
    }

    // a badge without a readable first name still needs the profile completed
    static BaseAppFragment _lambda$null$11(Badge badge) {
        // Passed with true to Utils.nullSafe; a true result opens the empty ME completion screen,
        // false opens editing of badge.id.
        return Utils.nullSafe(() -> _lambda$null$10(badge), true)
                ? EventBadgeSettingsFragment.newInstanceCompleteProfileME(null)
                : EventBadgeSettingsFragment.newInstanceEditProfile(badge.id);
    }

    final Observable<? extends BaseAppFragment> _lambda$loginOrCompleteProfileFragment$12(Profile profile) {
        // Checks run in order, so a profile without a brivivel entry gets AddEmailFragment even in
        // a single-event app, and isSingle matters only once that entry exists.
        return profile == null
                ? Observable.just(new SignupFragmentBuilder().build())
                : TextUtils.isEmpty(profile.social.get("brivivel"))
                ? Observable.just(new AddEmailFragment())
                : isSingle
                ? mHoustonProvider.getApplicationConfig().first().map(this::_lambda$null$9)
                : mBadgeReactiveDataset.getUpdates().first().map(FlowUtils::_lambda$null$11);
    }

    static Boolean _lambda$null$13(Attendee attendee) {
        return attendee.isBanned;
    }

    final Observable<Boolean> _lambda$isBanned$14(Profile profile) {
        // When the profile itself is not banned, only the attendee dataset's emissions carry the
        // answer.
        return profile.isBanned
                ? Observable.just(true)
                : mMyAttendeeDataset.getUpdates().map(FlowUtils::_lambda$null$13);
    }

    static Boolean _lambda$isBanned$15(Throwable e) {
        // Every error maps to not banned.
        return false;
    }
}
