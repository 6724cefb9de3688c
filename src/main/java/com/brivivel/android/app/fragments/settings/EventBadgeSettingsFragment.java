/*
 * A settings screen that hosts a badge-editing child panel. When the user submits, it saves the
 * badge and then runs one of three follow-up flows, chosen by the scenario code stored in the
 * arguments: completing the profile with a check-in, completing the profile with a badge refresh,
 * or plain profile editing. onCreate reads the scenario and onViewCreated adds the panel.
 * submitChanges then maps the panel's save result to a String, and the handle method for the
 * scenario chains its network calls on it. Each chain delivers on the main thread, clears the
 * progress layout in finallyDo, closes the activity on success and reports the failure otherwise.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.eventbrite.EventbriteLoginFragment;
import com.brivivel.android.app.model.ProfileDataBundle;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.eventbrite.EventbriteAttendee;
import com.brivivel.android.app.model.exceptions.ExplainedException;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import timber.log.Timber;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class EventBadgeSettingsFragment extends BaseAppFragment
        implements BadgePanelFragment.ProgressHost, AppStageInjectable {

    /**
     * Argument key under which the injected single flag is passed on to the child panel.
     */
    public static final String IS_SINGLE = "isSingle";

    /**
     * Scenario codes stored under PARAM_SCENARIO. Codes 1 and 2 both count as profile completion
     * for the title and for back handling; code 3 is editing an existing badge.
     */
    private static final int SCENARIO_SE_COMPLETE = 1;
    private static final int SCENARIO_ME_COMPLETE = 2;
    private static final int SCENARIO_EDIT_PROFILE = 3;

    private static final String PARAM_EVENTBRITE_ATTENDEE = "param_eventbrite_attendee";
    private static final String PARAM_SCENARIO = "PARAM_SCENARIO";

    /**
     * Injected, then copied into the panel's arguments in onViewCreated. It must be set before the
     * view is created, or the panel receives false.
     */
    @IsSingle boolean single;

    SocialProvider socialProvider;
    @AppId String appId;
    @EventId String eventId;

    @ForApplication SharedPreferences preferences;
    ObjectMapper mapper;

    ReactiveDataFacade reactiveDataFacade;
    MyAttendeeDataset myAttendeeDataset;
    BadgeReactiveDataset badgeReactiveDataset;

    /**
     * Bound to R.id.progress_layout by the view binder; every progress switch in this class goes
     * through it.
     */
    @BindView(R.id.progress_layout) ProgressLayout mProgressLayout;

    /**
     * Copied from the arguments in onCreate. If no scenario was stored, getInt gives 0, which
     * matches none of the three codes.
     */
    private int scenario;

    /**
     * Scenario 1 stores the profile data and the attendee used for check-in;
     * getEventbriteAttendeeFromArgs reads that attendee back.
     */
    public static EventBadgeSettingsFragment newInstanceCompleteProfileSE(ProfileDataBundle data,
                                                                          EventbriteAttendee eventbriteAttendee) {
        EventBadgeSettingsFragment fragment = new EventBadgeSettingsFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_SCENARIO, SCENARIO_SE_COMPLETE);
        args.putParcelable("data", data);
        args.putParcelable(PARAM_EVENTBRITE_ATTENDEE, eventbriteAttendee);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scenario 2 stores only the profile data, so there is no attendee in the arguments for a
     * check-in.
     */
    public static EventBadgeSettingsFragment newInstanceCompleteProfileME(ProfileDataBundle data) {
        EventBadgeSettingsFragment fragment = new EventBadgeSettingsFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_SCENARIO, SCENARIO_ME_COMPLETE);
        args.putParcelable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scenario 3 stores only the id of the badge being edited.
     */
    public static EventBadgeSettingsFragment newInstanceEditProfile(String badgeId) {
        EventBadgeSettingsFragment fragment = new EventBadgeSettingsFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_SCENARIO, SCENARIO_EDIT_PROFILE);
        args.putString("badgeId", badgeId);
        fragment.setArguments(args);
        return fragment;
    }

    public EventBadgeSettingsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is not called, and the submit item would never
        // appear.
        setHasOptionsMenu(true);

        Bundle args = getArguments();
        // getArguments() is used without a null check, so the fragment has to be built through one
        // of the factories above.
        scenario = args.getInt(PARAM_SCENARIO);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_event_badge_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only runs on first creation. After recreation the child fragment manager restores the
        // existing panel, and adding it again would put a second panel in the same container.
        if (savedInstanceState == null) {
            BadgePanelFragment panel = new BadgePanelFragment();
            // The panel receives this fragment's own argument bundle, so it sees the scenario,
            // profile data, badge id or attendee the factory stored. IS_SINGLE is written into
            // that same shared bundle.
            Bundle args = getArguments();
            if (args == null) {
                args = new Bundle();
            }
            args.putBoolean(IS_SINGLE, single);
            panel.setArguments(args);
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.badge_edit_panel, panel)
                    .commit();
        }
    }

    @Override
    public void showProgress() {
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
    }

    @Override
    public void hideProgress() {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.badge_settings, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Submit does nothing until the panel reports its badge as loaded, but returning true
        // still consumes the click.
        if (item.getItemId() == R.id.submit) {
            BadgePanelFragment badgePanelFragment = (BadgePanelFragment) getChildFragmentManager()
                    .findFragmentById(R.id.badge_edit_panel);
            if (badgePanelFragment != null && badgePanelFragment.isBadgeLoaded()) {
                submitChanges(badgePanelFragment);
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public String getTitle(Context context) {
        // Reads the arguments directly instead of the scenario field, so the title is correct even
        // before onCreate has run.
        int scenario = getArguments().getInt(PARAM_SCENARIO);
        boolean complete = scenario == SCENARIO_SE_COMPLETE || scenario == SCENARIO_ME_COMPLETE;
        if (complete) {
            return context.getString(R.string.complete_profile);
        } else {
            return context.getString(R.string.profile_settings);
        }
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public boolean onBackPressed() {
        // In edit mode, the save prompt appears only when the panel reports changes; otherwise the
        // activity closes immediately.
        if (scenario == SCENARIO_EDIT_PROFILE) {
            final BadgePanelFragment badgePanelFragment = (BadgePanelFragment) getChildFragmentManager()
                    .findFragmentById(R.id.badge_edit_panel);
            if (badgePanelFragment != null && badgePanelFragment.isBadgeChanged()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(getString(R.string.want_to_save_changes));
                builder.setPositiveButton(getString(R.string.save), EventBadgeSettingsBackListener.create(this, badgePanelFragment));
                builder.setNegativeButton(getString(R.string.discard), EventBadgeBackPressedFirstListener.create(this));
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                getBaseActivity().finish();
            }
        } else {
            // Both completion scenarios always warn before leaving. The stay button has no
            // listener, so the dialog just closes and the user stays on the screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.uncompleted_profile_message);
            builder.setPositiveButton(R.string.stay_here, null);
            builder.setNegativeButton(R.string.leave, EventBadgeBackPressedSecondListener.create(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        // Always true, because every branch handles the back press itself, either by finishing the
        // activity or by showing a dialog.
        return true;
    }

        /**
         * Has the (DialogInterface, int) shape of a dialog click callback; both arguments are
         * ignored, and the panel's changes go through submitChanges.
         */
        final void saveAndSubmit(BadgePanelFragment badgePanelFragment, DialogInterface dialogInterface, int i) {
            submitChanges(badgePanelFragment);
        }

        /**
         * Dialog-callback shaped; closes the activity without saving the panel.
         */
        final void finishOnDiscard(DialogInterface dialogInterface, int i) {
            getBaseActivity().finish();
        }

        /**
         * Dialog-callback shaped; closes the activity and abandons the incomplete profile.
         */
        final void finishOnLeave(DialogInterface dialogInterface, int i) {
            getBaseActivity().finish();
        }

    private void submitChanges(BadgePanelFragment badgePanelFragment) {
        // Progress is shown before the save starts and is hidden again by the finallyDo step of
        // whichever scenario chain runs.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        Utils.hideKeyboard(getBaseActivity(), mProgressLayout);

        // The save result is mapped to a String, which each scenario chain treats as the user id.
        Observable<String> saveProfileObservable = badgePanelFragment.save()
                .map(EventBadgeSubmitChangesFunc.getInstance());

        // Exactly one chain runs per submit, picked by the code stored in onCreate.
        switch (scenario) {
            case SCENARIO_SE_COMPLETE:
                handleSeComplete(saveProfileObservable);
                break;
            case SCENARIO_ME_COMPLETE:
                handleMeComplete(saveProfileObservable);
                break;
            case SCENARIO_EDIT_PROFILE:
                handleEditProfile(saveProfileObservable);
                break;
        }
    }

        /**
         * Returns the entry at index 0. An empty array throws ArrayIndexOutOfBoundsException and a
         * null array throws NullPointerException.
         */
        static String firstElement(String[] arr) {
            return arr[0];
        }

    private void handleEditProfile(Observable<String> saveProfileObservable) {
        // The order matters. observeOn moves delivery to the main thread before finallyDo and
        // subscribe, both of which touch views or the activity. finallyDo runs after success or
        // error, so the progress clears in both cases.
        addOnDestroySubscription(saveProfileObservable
                .flatMap(EventBadgeEditProfileFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .finallyDo(EventBadgeEditProfileAction.create(this))
                .subscribe(EventBadgeEditProfileAttendeeAction.create(this), EventBadgeEditProfileErrorAction.create(this)));
    }

        /**
         * Refreshes the user's attendee, the badge and all attendees together. The badge and
         * attendee-list refreshes have their errors replaced by fallback values, so they cannot
         * fail the zip. Only errors from the attendee refresh or from the combiner reach the outer
         * onErrorReturn.
         */
        final Observable updateAllProfile(String userId) {
            return Observable.zip(myAttendeeDataset.update(),
                    badgeReactiveDataset.update()
                            .onErrorReturn(EventBadgeSaveErrorFunc.getInstance()),
                    reactiveDataFacade.updateAttendeeAll()
                            .onErrorReturn(EventBadgeDeleteErrorFunc.getInstance()), EventBadgeAttendeeBadgeListFunc.getInstance())
            .onErrorReturn(EventBadgeSyncErrorFunc.getInstance());
        }

            /**
             * Error-to-null fallback for badge results.
             */
            static Badge returnNullBadge(Throwable error) {
                return null;
            }

            /**
             * Error-to-null fallback for list results.
             */
            static List returnNullList(Throwable error) {
                return null;
            }

            /**
             * Matches the (Attendee, Badge, List) shape of the zip in updateAllProfile and keeps
             * only the attendee; the badge and list results are merely waited for.
             */
            static Attendee keepAttendee(Attendee lastAttendee, Badge currentBadge, List attendees) {
                return lastAttendee;
            }

            /**
             * Error-to-null fallback for attendee results.
             */
            static Attendee returnNullAttendee(Throwable error) {
                return null;
            }

        final void hideProgressAfterEdit() {
            mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        }

        /**
         * The attendee argument is ignored; any successful emission closes the activity.
         */
        final void finishAfterEdit(Attendee lastAttendee) {
            getActivity().finish();
        }

        /**
         * An access-code failure opens AccessCodeActivity. Any other error shows the generic
         * could-not-proceed message, with "save profile failed" passed along as the log text.
         */
        final void onEditProfileError(Throwable throwable) {
            if (throwable instanceof SecurityApiException) {
                startActivity(AccessCodeActivity.intent(getBaseActivity(), false));
            } else {
                Utils.userError(getActivity(), throwable, getString(R.string.couldnt_proceed_now_error_message),
                        "save profile failed");
            }
        }

    private void handleMeComplete(Observable<String> saveProfileObservable) {
        // Same ordering as handleEditProfile, with its own success, finally and error actions.
        addOnDestroySubscription(saveProfileObservable
                .flatMap(EventBadgeMeCompleteFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .finallyDo(EventBadgeSettingsMeCompleteAction.create(this))
                .subscribe(EventBadgeSettingsUsernameAction.create(this), EventBadgeSettingsErrorAction.create(this)));
    }

            /**
             * Refreshes the badge after the save. onErrorReturn turns a failed refresh into a
             * fallback item, so the map with userId still runs and the chain completes normally.
             */
            final Observable createBadge(String userId) {
                return badgeReactiveDataset.update()
                        .onErrorReturn(EventBadgeFetchErrorFunc.getInstance())
                        .map(EventBadgeBadgeFunc.create(userId));
            }

                static Badge returnNullBadgeOnError(Throwable throwable) {
                    return null;
                }

                /**
                 * Takes a string and a badge and keeps only the string, which carries the user id
                 * past the badge refresh.
                 */
                static String keepString(String string, Badge badge) {
                    return string;
                }

            final void hideProgressAfterMe() {
                mProgressLayout.switchState(ProgressLayout.State.CONTENT);
            }

            /**
             * The argument is ignored; the activity closes once the badge flow emits.
             */
            final void finishAfterMe(String userId) {
                getActivity().finish();
            }

            /**
             * Same split as onEditProfileError, passing "create badge error" as the log text.
             */
            final void onMeCompleteError(Throwable throwable) {
                if (throwable instanceof SecurityApiException) {
                    startActivity(AccessCodeActivity.intent(getBaseActivity(), false));
                } else {
                    Utils.userError(getActivity(), throwable, getString(R.string.couldnt_proceed_now_error_message),
                            "create badge error");
                }
            }

    private void handleSeComplete(Observable<String> userIdObservable) {
        // Chains two asynchronous steps on the user id. An error in either step skips the rest and
        // goes to the error action, and finallyDo clears progress in every case.
        addOnDestroySubscription(userIdObservable
                .flatMap(EventBadgeSettingsSeCompleteFunc.create(this))
                .flatMap(EventBadgeSeCompleteFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .finallyDo(EventBadgeSeCompleteAction.create(this))
                .subscribe(EventBadgeSeCompleteIndexAction.create(this), EventBadgeSeCompleteErrorAction.create(this)));
    }

                /**
                 * Refreshes the user's own attendee record first, then passes each refreshed
                 * result, together with userId, to the next step.
                 */
                final Observable checkinWithCode(String userId) {
                    return myAttendeeDataset.update()
                            .flatMap(EventBadgeAttendeeBadgeFunc.create(this, userId));
                }

                /**
                 * Returns null when the factory stored no attendee, as in scenarios 2 and 3.
                 */
                final EventbriteAttendee getEventbriteAttendeeFromArgs() {
                    return getArguments().getParcelable(PARAM_EVENTBRITE_ATTENDEE);
                }

                final Observable checkin(String userId, Attendee lastAttendee) {
                    // Looks for an attendee in the arguments first, then for one saved in
                    // preferences. Only when neither exists does the code fall back to the plain
                    // check-in path below.
                    EventbriteAttendee eventbriteAttendee = Utils.nullSafe(EventBadgeLazyCallable.create(this));
                    if (eventbriteAttendee == null) {
                        eventbriteAttendee = EventbriteAttendee.readFromPrefs(preferences, mapper);
                    }
                    // The ticket check-in sends the attendee's email, order id and barcode for
                    // this eventId.
                    if (eventbriteAttendee != null) {
                        return socialProvider.eventbriteCheckin(getActivity(), userId,
                                eventbriteAttendee.email, eventbriteAttendee.orderId, eventbriteAttendee.barcode, eventId);
                    } else {
                        // Without a ticket, a check-in call is made only when no attendee exists
                        // yet. An existing attendee is emitted as is, with no network call.
                        if (lastAttendee == null) {
                            return socialProvider.checkin(eventId, userId);
                        } else {
                            return Observable.just(lastAttendee);
                        }
                    }
                }

                /**
                 * Starts the badge, own-attendee and all-attendee refreshes at once. merge stops
                 * at the first error, which onErrorReturn turns into one fallback item. count then
                 * emits how many items arrived: for example, 3 when each refresh emits once and
                 * none fails.
                 */
                final Observable refreshAfterCheckin(Object response) {
                    return Observable.merge(badgeReactiveDataset.update(),
                            myAttendeeDataset.update(),
                            reactiveDataFacade.updateAttendeeAll())
                            .onErrorReturn(EventBadgeLoadErrorFunc.getInstance())
                            .count();
                }

                    static Object returnNullObject(Throwable throwable) {
                        return null;
                    }

                /**
                 * Runs from finallyDo, so the progress clears even when the error handler keeps
                 * the user on this screen.
                 */
                final void hideProgressAfterSe() {
                    mProgressLayout.switchState(ProgressLayout.State.CONTENT);
                }

                /**
                 * Only completion matters here; the count value is ignored.
                 */
                final void finishAfterSe(Integer response) {
                    getActivity().finish();
                }

                final void onSeCompleteError(Throwable throwable) {
                    // Unwraps one level of ExplainedException so that a JsonRpcException inside it
                    // is recognised. For example, an ExplainedException whose cause is a
                    // JsonRpcException with "already used" in its message takes the ticket branch.
                    Throwable actualThrowable;
                    if (throwable instanceof ExplainedException) {
                        actualThrowable = throwable.getCause();
                    } else {
                        actualThrowable = throwable;
                    }
                    if (actualThrowable instanceof JsonRpcException) {
                        final String message = ((JsonRpcException) actualThrowable).mRpcError.message;
                        Timber.d(message);
                        // The ticket was already used. The stored attendee is deleted from
                        // preferences before the activity check, so the next attempt does not
                        // reuse that ticket even if no dialog can be shown.
                        if (message.contains("already used")) {
                            EventbriteAttendee.removeFromPrefs(preferences);
                            FragmentActivity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                    .setTitle(R.string.alert)
                                    .setMessage(R.string.ticket_is_already_used_try_again)
                                    .setPositiveButton(android.R.string.ok, EventBadgeDialogClickListener.create(this))
                                    .create();
                            alertDialog.show();
                            return; // eat this error
                        }
                    }
                    // This check tests the original throwable, not the unwrapped cause.
                    if (throwable instanceof SecurityApiException) {
                        startActivity(AccessCodeActivity.intent(getBaseActivity(), false));
                    } else {
                        Utils.userError(getActivity(), throwable, getString(R.string.couldnt_proceed_now_error_message),
                                "checkin failed");
                    }
                }

                    /**
                     * Dialog-callback shaped; replaces the current content with the Eventbrite
                     * login for this event.
                     */
                    final void openEventbriteLogin(DialogInterface dialogInterface, int i) {
                        getBaseActivity().switchContent(EventbriteLoginFragment.newInstance(eventId));
                    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the panel when it is attached, so requests the panel started are handled
        // there. The superclass sees a result only when no panel exists.
        Fragment badgeEditFragment = getChildFragmentManager().findFragmentById(R.id.badge_edit_panel);
        if (badgeEditFragment != null) {
            badgeEditFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
