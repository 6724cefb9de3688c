/*
 * Drives what happens after a login or signup call. The result stream is subscribed on the main
 * thread; a Boolean result refreshes the profile, attendee, badge, event and schedule datasets,
 * then chooses the next screen from the refreshed profile and data, runs that choice and finishes
 * the activity with RESULT_OK. Errors from the login call are sorted into access code,
 * subclass-handled RPC errors and generic messages. Subclasses show and hide progress through
 * onLoginFinished. Screens opened with showModalFragment report back with request code 27, and an
 * OK result there also closes this activity.
 */
package com.brivivel.android.app.fragments.base;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.CallSuper;
import android.text.TextUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.settings.EventBadgeSettingsFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Inject;

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Actions;
import timber.log.Timber;

public abstract class BaseLoginFragment extends BaseAppFragment
        implements AppStageInjectable {

    @Inject
    protected SocialProvider socialProvider;
    @Inject
    protected HubSettingsReactiveDataset hubSettingsDataset;
    @Inject
    HoustonProvider houstonProvider;
    @Inject
    PersonalSchedulesDataset personalSchedulesDataset;
    @Inject
    ProfileReactiveDataset profileDataset;
    @Inject
    BadgeReactiveDataset badgeDataset;
    @Inject
    MyAttendeeDataset myAttendeeDataset;
    @Inject
    ReactiveDataFacade dataFacade;
    @Inject
    ObjectMapper objectMapper;
    @Inject
    AppMetadataHelper appMetadataHelper;

    @Inject
    FlowUtils flowUtils;

    @Inject
    @AppId
    String appId;

    /**
     * Id of the event to go after badge setup.
     */
    public String nextEventId;

    /**
     * Subscribes and processes login, signup or other similar observables.
     * @param loginObservable Observable that have to be subscribed.
     */
    protected void loginOrRegister(Observable<Boolean> loginObservable) {
        // Tied to onDestroy so the login result is still handled if the view is recreated
        // meanwhile.
        addOnDestroySubscription(loginObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loginedAction,
                        this::handleLoginError
                ));
    }

    /**
     * Subscribes to a login result: each value is the Boolean loginedAction takes, errors go to
     * handleLoginError. Callers pass streams typed by their source (e.g. Observable<LoginResponse>
     * mapped to Booleans through a raw function), hence the wildcard.
     */
    protected void subscribeToLoginResult(Observable<?> loginResult) {
        // Unchecked cast: the elements must really be Booleans, or loginedAction fails when it
        // receives them.
        loginOrRegister((Observable<Boolean>) loginResult);
    }


    /**
     * Progress ends first in every case. Security errors open the access code screen; RPC errors
     * go to the subclass, and a generic message is shown only when the subclass returns false or
     * the error is of another type.
     */
    final void handleLoginError(Throwable throwable) {
        onLoginFinished();

        if (throwable instanceof SecurityApiException) {
            startActivity(AccessCodeActivity.intent(getBaseActivity()));
        } else {
            if (!(throwable instanceof JsonRpcException)
                    || !handleJsonRpcError((JsonRpcException) throwable)) {
                Utils.userError(getBaseActivity(), throwable,
                        getString(R.string.unknown_error), "Problem while signin/signup");
            }
        }
    }

    @CallSuper
    protected boolean handleJsonRpcError(JsonRpcException throwable) {
        return handleRpcError(throwable);
    }

    /**
     * Subclasses return true when they have shown the RPC error themselves.
     */
    protected boolean handleRpcError(JsonRpcException e) {
        return false;
    }

    final void loginedAction(Boolean hasUserFirstNameSet) {
        Timber.d("loginedAction %s", hasUserFirstNameSet);
        // last() waits for all five updates to complete. Any failure, including last() on an empty
        // stream, is logged and replaced by null, so a failed refresh never blocks the login. Next
        // comes the first profile update, then the chosen action. doOnEach ends progress on every
        // notification, so onLoginFinished can run more than once. The chosen action runs before
        // the activity finishes.
        addOnDestroyViewSubscription(Observable.merge(profileDataset.update(),
                        myAttendeeDataset.update(),
                        badgeDataset.update(),
                        dataFacade.updateEventTuplesList(),
                        personalSchedulesDataset.update())
                        .last()
                        .doOnError(BaseLoginFragment::logDataUpdateError)
                        .onErrorReturn(BaseLoginFragment::ignoreError)
                        .flatMap(this::updatesAfterLogin)
                        .flatMap(profile -> chooseNextStep(hasUserFirstNameSet, profile))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEach(this::finishLoginProgress)
                        .subscribe(this::finishWithResult,
                                this::showLoginError)
        );

    }

    static void logDataUpdateError(Throwable e) {
        Timber.e(e, "data update failed");
    }

    static Object ignoreError(Throwable ignored) {
        return null;
    }

    /**
     * The incoming value is ignored; the profile that drives the next step comes from the
     * dataset's update stream.
     */
    final Observable<Profile> updatesAfterLogin(Object ignored) {
        return profileDataset.getUpdates()
                .first();
    }

    /**
     * Checks are made in a fixed order, so the first match wins. For example, a profile with a
     * "brivivel" entry in multi-event mode and hasUserFirstNameSet true opens the complete-profile
     * screen without checking the badge.
     */
    final Observable<Action0> chooseNextStep(Boolean hasUserFirstNameSet, Profile profile) {
        boolean isSingleMode = appMetadataHelper.isSingle();
        // A profile without an "brivivel" social entry must add an email first, ahead of every
        // other check.
        if (TextUtils.isEmpty(profile.social.get("brivivel"))) {
            return Observable.just((Action0) this::openAddEmail);
        } else if (isSingleMode) {
            return myAttendeeDataset.update()
                    .flatMap(attendee -> checkAttendee(hasUserFirstNameSet, attendee));
        } else if (hasUserFirstNameSet) {
            return Observable.just((Action0) this::openCompleteProfile);
        } else {
            return badgeDataset.update()
                    .flatMap(this::checkNextEvent);
        }
    }

    final void openAddEmail() {
        getBaseActivity().switchContent(new AddEmailFragment());
    }

    final Observable<Action0> checkAttendee(Boolean hasUserFirstNameSet, Attendee badge) {
        // Finishes with no extra screen only when the attendee exists, the flag is false and the
        // badge has a first name; any field that can't be read falls back to false. Every other
        // case asks flowUtils which fragment to switch to.
        if ((null != badge) && !hasUserFirstNameSet
                && (boolean) Utils.nullSafe(() -> hasFirstName(badge), false)) {
            return Observable.just(Actions.empty());
        }
        return flowUtils.loginOrCompleteProfileFragment()
                .map(this::createSwitchAction);
    }

    static Boolean hasFirstName(Attendee badge) {
        // Whitespace counts as empty: "  " trims to "" and gives false.
        return !TextUtils.isEmpty(badge.badge.attrs.firstName.trim());
    }

    final void switchTo(BaseAppFragment fragment) {
        getBaseActivity().switchContent(fragment);
    }

    final Action0 createSwitchAction(BaseAppFragment fragment) {
        return () -> switchTo(fragment);
    }

    final void openCompleteProfile() {
        getBaseActivity().switchContent(EventBadgeSettingsFragment.newInstanceCompleteProfileME(null));
    }

    static Boolean hasBadgeFirstName(Badge badge) {
        return !TextUtils.isEmpty(badge.attrs.firstName.trim());
    }

    final Observable<Action0> checkNextEvent(Badge badge) {
        // A badge without a first name leads to profile completion. With a first name and no
        // nextEventId, the login just finishes. Otherwise the refreshed event list is searched for
        // the target event.
        if ((boolean) Utils.nullSafe(() -> hasBadgeFirstName(badge), false)) {
            if (nextEventId == null) {
                return Observable.just(Actions.empty());
            } else {
                return dataFacade.updateEventTuplesList()
                        .first()
                        .flatMapIterable(rx.internal.util.UtilityFunctions.identity())
                        .exists(this::isNextEventAccessible)
                        .map(this::createCheckedInAction);
            }
        } else {
            return Observable.just((Action0) this::openCompleteProfileFromNextEvent);
        }
    }

    final Boolean isNextEventAccessible(ReactiveDataFacade.EventCardTuple eventCard) {
        // All four conditions must hold; a matching id alone, without attendance, check-in and
        // access, gives false.
        return eventCard.first.id.equals(nextEventId)
                && eventCard.first.attended
                && eventCard.first.attendee.checkedIn
                && eventCard.first.access;
    }

    final Action0 createCheckedInAction(Boolean checkedIn) {
        return () -> onCheckedIn(checkedIn);
    }

    /**
     * When false nothing happens here; finishWithResult still closes the activity.
     */
    final void onCheckedIn(Boolean checkedIn) {
        if (checkedIn) {
            Timber.d("CheckedIn");
            getBaseActivity().switchContent(EventsListFragment.newInstance(), true);

            Intent intent = new Intent(getActivity(), MainActivity.class);
            // The new MainActivity is opened on the target event of this app.
            BaseAppActivity.putArgs(intent, appId, nextEventId);
            startActivity(intent);
        }
    }

    /**
     * Opens the badge settings screen for completing the profile.
     */
    final void openCompleteProfileFromNextEvent() {
        getBaseActivity().switchContent(EventBadgeSettingsFragment.newInstanceCompleteProfileME(null));
    }

    final void finishLoginProgress(Notification aborted) {
        onLoginFinished();
    }

    /**
     * The action must run before finish, since it switches content on the activity that is still
     * open.
     */
    final void finishWithResult(Action0 finish) {
        finish.call();
        getBaseActivity().setResult(Activity.RESULT_OK);
        getBaseActivity().finish();
    }

    final void showLoginError(Throwable e) {
        Utils.userError(getBaseActivity(), e, getString(R.string.unknown_error), "Problem while signin/signup");
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 27 is the request code used by showModalFragment. This case does not call super, so
            // the social manager never sees these results.
            case 27:
                if (resultCode == Activity.RESULT_OK) {
                    getBaseActivity().setResult(Activity.RESULT_OK);
                    getBaseActivity().finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void showModalFragment(BaseAppFragment fragment) {
        startActivityForResult(ModalActivity.intent(getBaseActivity(), fragment, true),
                27);
    }

    protected abstract void onLoginSuccess();

    protected abstract void onLoginFinished();

}
