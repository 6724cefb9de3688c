/*
 * Drives the four social buttons of an attendee profile. bindView binds the views and merges the
 * attendee, the is-me flag and hub settings into one Triple stream. On the main thread it shows a
 * button only where the hub allows that network and the attendee has a handle, and hides the
 * container when no button shows. For Twitter and LinkedIn, setupSocialButton checks friendship
 * through the network manager and offers a dialog to connect or open the profile; connectAction
 * adds the friend, then runs setupSocialButton again. Facebook and Google+ only open the profile.
 * All Rx work joins the one CompositeSubscription that bindView returns.
 */
package com.brivivel.android.app.fragments.profiles;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.SocialManagerUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

public class AttendeeSocialController {

    /**
     * Holds the four buttons in this order. _lambda$bindView$7 scans this list to choose the
     * container's visibility, so a button missing from it is never counted.
     */
    @BindViews({R.id.twitter_button, R.id.linked_in_button, R.id.google_plus_button, R.id.facebook_button})
    List<View> allViews;
    @BindView(R.id.twitter_button)
    View mTwitterButton;
    @BindView(R.id.linked_in_button)
    View mLinkedInButton;
    @BindView(R.id.google_plus_button)
    View mGooglePlusButton;
    @BindView(R.id.facebook_button)
    View mFacebookButton;

    /**
     * None of these fields is assigned in this class. hubSettingsDataset must be non-null before
     * bindView; the others must be set before the click handlers and connect callbacks that read
     * them.
     */
    SocialProvider socialProvider;
    HubSettingsReactiveDataset hubSettingsDataset;
    FlowUtils flowUtils;
    ObjectMapper objectMapper;

    ProfileReactiveDataset profileDataset;

    /**
     * Both fields are assigned in bindView and read later by click handlers and async callbacks. A
     * second bindView call therefore redirects those callbacks to the new activity and manager.
     */
    private com.androidsocialnetworks.lib.g_2 socialNetworkManager;
    private BaseAppActivity context;

    AttendeeSocialController() {
    }

    public Subscription bindView(View container,
                                 BaseAppActivity context,
                                 AttendeeProfileHost profileHost,
                                 com.androidsocialnetworks.lib.g_2 socialNetworkManager) {
        this.context = context;
        this.socialNetworkManager = socialNetworkManager;
        // Must run before anything touches the button fields, which stay null until ButterKnife
        // binds them from container.
        ButterKnife.bind(this, container);

        Observable<Attendee> attendeeObservable = profileHost.getAttendeeObservable();
        Observable<Boolean> isMeObservable = profileHost.isMe();

        @SuppressWarnings("UnnecessaryLocalVariable")
        CompositeSubscription subscription = new CompositeSubscription();

        // combineLatest first emits only after every source has emitted once. After that it emits
        // on each change, so the buttons are rebuilt on every attendee, is-me or settings update.
        Observable<Triple<Attendee, HubSettings, Boolean>> sourceDataObservable = Observable
                .combineLatest(attendeeObservable,
                        isMeObservable,
                        hubSettingsDataset.getUpdates(),
                        (attendee, isMe, hubSettings) -> _lambda$bindView$0(attendee, isMe, hubSettings));

        // UI work follows, so items are moved to the main thread. An error ends the stream and is
        // only logged by _lambda$bindView$8.
        subscription.add(sourceDataObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(triple -> _lambda$bindView$7(container, subscription, triple),
                        e -> _lambda$bindView$8(e)));
        // The caller owns this composite. Subscriptions that setupSocialButton and connectAction
        // add to it later end when it is unsubscribed.
        return subscription;
    }

    /**
     * Reorders the combineLatest arguments so the Triple holds attendee, settings, then isMe.
     * _lambda$bindView$7 relies on third being the isMe flag.
     */
    static Triple<Attendee, HubSettings, Boolean> _lambda$bindView$0(Attendee attendee, Boolean isMe, HubSettings hubSettings) {
        return Triple.create(attendee, hubSettings, isMe);
    }

    /**
     * Parses the twitter_metadata setting as a JSON object of string values, takes its nickname
     * and opens the link from Utils.getValidSocialNetworkLink. An exception on the way, such as
     * malformed JSON, is caught and shown through Utils.userError rather than escaping the click
     * handler.
     */
    final void _lambda$null$1(Attendee attendee) {
        try {
            Map twitterMetaData = objectMapper.readValue(attendee.profile.settings.get("twitter_metadata"),
                    objectMapper.getTypeFactory().constructMapType(HashMap.class, String.class, String.class));
            // TODO support only String nickname?
            String nickname = (String) twitterMetaData.get("nickname");
            IntentUtils.openBrowser(context, Utils.getValidSocialNetworkLink(SocialNetwork.twitter, nickname));
        } catch (Exception e) {
            Utils.userError(context, e, context.getString(R.string.can_not_open_profile_error), "twitter profile open error");
        }
    }

    /**
     * Same pattern for LinkedIn, except that the profileURL value from linkedin_metadata is opened
     * as it is, without Utils.getValidSocialNetworkLink.
     */
    final void _lambda$null$2(Attendee attendee) {
        try {
            Map linkedInMetadata = objectMapper.readValue(attendee.profile.settings.get("linkedin_metadata"),
                    objectMapper.getTypeFactory().constructMapType(HashMap.class, String.class, String.class));
            String profileURL = (String) linkedInMetadata.get("profileURL");
            IntentUtils.openBrowser(context, profileURL);
        } catch (Exception e) {
            Utils.userError(context, e, context.getString(R.string.can_not_open_profile_error), "linkedin profile open error");
        }
    }

    /**
     * Runs when the single Facebook dialog item is tapped. which is ignored because the list has
     * one entry.
     */
    final void _lambda$null$3(Map<String, String> social, DialogInterface dialog, int which) {
        String profileId = social.get("facebook");
        IntentUtils.openBrowser(context, Utils.getValidSocialNetworkLink(SocialNetwork.facebook, profileId));
    }

    /**
     * Facebook has no connect step: a click always shows a one-item dialog whose entry opens the
     * profile.
     */
    final void _lambda$null$4(Map<String, String> social, View v) {
        new AlertDialog.Builder(v.getContext())
                .setAdapter(new ArrayAdapter<>(v.getContext(),
                                R.layout.dialog_text_item,
                                Collections.singletonList(context.getString(R.string.show_facebook_profile))),
                        (dialog, which) -> _lambda$null$3(social, dialog, which))
                .create().show();
    }

    /**
     * Builds the Google+ address by appending the stored google value to a fixed profile prefix.
     * which is ignored because the list holds one item.
     */
    final void _lambda$null$5(Map<String, String> social, DialogInterface dialog, int which) {
        String profileId = "https://plus.google.com/u/0/" + social.get("google");
        IntentUtils.openBrowser(context, profileId);
    }

    /**
     * Google+ works like Facebook: one dialog item that opens the profile, with no friend check.
     */
    final void _lambda$null$6(Map<String, String> social, View v) {
        new AlertDialog.Builder(v.getContext())
                .setAdapter(new ArrayAdapter<>(v.getContext(),
                                R.layout.dialog_text_item,
                                Collections.singletonList(context.getString(R.string.show_googleplus_profile))),
                        (dialog, which) -> _lambda$null$5(social, dialog, which))
                .create().show();
    }

    /**
     * Runs on the main thread for each combined update. It sets visibility for all four buttons,
     * wires Twitter and LinkedIn through setupSocialButton only when their hub flag is on, and
     * sets the Facebook and Google+ listeners on every update.
     */
    final void _lambda$bindView$7(View container, CompositeSubscription subscription, Triple<Attendee, HubSettings, Boolean> triple) {
        Attendee attendee = triple.first;
        HubSettings hubSettings = triple.second;
        final boolean isMe = triple.third;

        Map<String, String> social = attendee.profile.social;

        setFieldVisibility(social.get("twitter"),
                hubSettings.twitterConnections,
                mTwitterButton);

        setFieldVisibility(social.get("linkedin"),
                hubSettings.linkedinConnections,
                mLinkedInButton);

        setFieldVisibility(social.get("google"),
                hubSettings.googleConnections,
                mGooglePlusButton);

        setFieldVisibility(social.get("facebook"),
                hubSettings.facebookConnections,
                mFacebookButton);

        // the container stays visible while at least one social button is visible
        int visibleState = View.GONE;
        // Stops at the first button that is not GONE and copies its state. Example: Twitter GONE
        // and LinkedIn VISIBLE gives VISIBLE at i = 1, while four GONE buttons leave the container
        // GONE.
        for (int i = 0; i < allViews.size() && visibleState == View.GONE; i++) {
            visibleState = allViews.get(i).getVisibility();
        }
        container.setVisibility(visibleState);

        // Each update starts a new friend check, and its subscription joins the shared composite.
        // The button's enabled state and dialog listener are set only when that check emits, in
        // _lambda$setupSocialButton$16.
        if (hubSettings.twitterConnections) {
            setupSocialButton(attendee.badge.attrs.name,
                    social.get("twitter"),
                    mTwitterButton,
                    isMe,
                    new SocialAction(context.getString(R.string.follow_on_twitter),
                            context.getString(R.string.show_twitter_profile),
                            socialNetworkManager.b()),
                    () -> _lambda$null$1(attendee), subscription);
        }

        // Passes triple.third, the same isMe value as above, and takes its manager from
        // socialNetworkManager.c() instead of b().
        if (hubSettings.linkedinConnections) {
            setupSocialButton(attendee.badge.attrs.name,
                    social.get("linkedin"),
                    mLinkedInButton,
                    triple.third,
                    new SocialAction(context.getString(R.string.connect_on_linkedin),
                            context.getString(R.string.show_linkedin_profile),
                            socialNetworkManager.c()),
                    () -> _lambda$null$2(attendee), subscription);
        }

        // Set on every update regardless of hub settings. A button left GONE by setFieldVisibility
        // cannot be tapped.
        mFacebookButton.setOnClickListener(v -> _lambda$null$4(social, v));

        mGooglePlusButton.setOnClickListener(v -> _lambda$null$6(social, v));
    }

    /**
     * Logs a failure of the combined stream. The stream has ended at this point, so the buttons
     * stop updating for this binding.
     */
    static void _lambda$bindView$8(Throwable e) {
        Timber.e(e, "can not load attendee");
    }

    /**
     * Pairs the dialog labels for one network with its manager. title is the connect entry, shown
     * only when a connect is possible; subtitle is the open-profile entry, which is always shown.
     */
    @SuppressWarnings({"CyclicClassDependency"})
    static class SocialAction {
        final String title;
        final String subtitle;
        final com.androidsocialnetworks.lib.d_2 manager;

        private SocialAction(String title, String subtitle, com.androidsocialnetworks.lib.d_2 manager) {
            this.title = title;
            this.subtitle = subtitle;
            this.manager = manager;
        }
    }

    /**
     * Finds out whether the attendee is already a friend, then enables the button and installs its
     * dialog listener. The check runs only when socialAction.manager.j() is true; otherwise the
     * answer is false at once. On any error the code logs it, calls socialAction.manager.l() and
     * uses false, so a failed check still leaves a working button that offers to connect.
     */
    private void setupSocialButton(String name,
                                   String attendeeUsername,
                                   View button,
                                   boolean isMe,
                                   SocialAction socialAction,
                                   rx.functions.Action0 subTitleClick,
                                   CompositeSubscription subscription) {

        Observable<Boolean> isAlreadyFriendObservable = socialAction.manager.j() ?
                SocialManagerUtils.loginObservable(socialAction.manager)
                        .flatMap(ignored -> _lambda$setupSocialButton$9(socialAction, attendeeUsername, ignored))
                        : Observable.just(false);

        // cache() replays the single result to later subscribers instead of running the login and
        // check again. The subscription joins the shared composite, so unbinding cancels a check
        // that is still running.
        subscription.add(isAlreadyFriendObservable
                .doOnNext(alreadyFriend -> _lambda$setupSocialButton$10(alreadyFriend))
                .cache()
                .doOnError(e -> _lambda$setupSocialButton$11(socialAction, e))
                .onErrorResumeNext(e -> _lambda$setupSocialButton$12(socialAction, e))
                .subscribe(isFriend -> _lambda$setupSocialButton$16(button, isMe, socialAction,
                        subTitleClick, name, attendeeUsername, subscription, isFriend)));
    }

    /**
     * Drops the login result and switches to the friend check for attendeeUsername.
     */
    static Observable<Boolean> _lambda$setupSocialButton$9(SocialAction socialAction, String attendeeUsername, Integer ignored) {
        return SocialManagerUtils.checkFriendObservable(socialAction.manager,
                attendeeUsername);
    }

    static void _lambda$setupSocialButton$10(Boolean alreadyFriend) {
        Timber.d("already connected = %b", alreadyFriend);
    }

    static void _lambda$setupSocialButton$11(SocialAction socialAction, Throwable e) {
        Timber.e(e, "isFriend request failed for sn %s", socialAction.manager.getClass());
    }

    /**
     * Turns the error into an ordinary not-friend answer after calling manager.l().
     */
    static Observable<Boolean> _lambda$setupSocialButton$12(SocialAction socialAction, Throwable e) {
        socialAction.manager.l();
        return Observable.just(false);
    }

    /**
     * Handles a tap in the network dialog. With needConnect true the items are [title, subtitle],
     * so which 0 connects and which 1 opens the profile. With needConnect false the list holds
     * only subtitle, and any tap opens the profile.
     */
    final void _lambda$null$13(boolean needConnect, rx.functions.Action0 subTitleClick, String name, View button,
                               SocialAction socialAction, String attendeeUsername, boolean isMe,
                               CompositeSubscription subscription, DialogInterface dialog, int which) {
        // the second item is always the subtitle action
        if (needConnect && which != 1) {
            // The isMe flag goes into connectAction's needOpenProfile parameter, which hands it
            // back to setupSocialButton.
            connectAction(name,
                    button,
                    socialAction,
                    subTitleClick,
                    attendeeUsername,
                    isMe,
                    subscription);
        } else {
            subTitleClick.call();
        }
    }

    /**
     * Shows the dialog built from dialogButtons. The index passed to _lambda$null$13 matches the
     * order in which those labels were added.
     */
    final void _lambda$null$14(View v, List<String> dialogButtons, boolean needConnect, rx.functions.Action0 subTitleClick,
                               String name, View button, SocialAction socialAction, String attendeeUsername,
                               boolean isMe, CompositeSubscription subscription) {
        new AlertDialog.Builder(v.getContext())
                .setAdapter(new ArrayAdapter<>(v.getContext(),
                                R.layout.dialog_text_item,
                                dialogButtons),
                        (dialog, which) -> _lambda$null$13(needConnect, subTitleClick, name, button,
                                socialAction, attendeeUsername, isMe, subscription, dialog, which))
                .create().show();
    }

    /**
     * The click does not open the dialog directly. It passes the dialog action to
     * flowUtils.loginedAction with the current context.
     */
    final void _lambda$null$15(List<String> dialogButtons, boolean needConnect, rx.functions.Action0 subTitleClick,
                               String name, View button, SocialAction socialAction, String attendeeUsername,
                               boolean isMe, CompositeSubscription subscription, View v) {

        rx.functions.Action0 runPayloadFunc = () -> _lambda$null$14(v, dialogButtons, needConnect, subTitleClick,
                name, button, socialAction, attendeeUsername, isMe, subscription);

        flowUtils.loginedAction(runPayloadFunc, context);
    }

    /**
     * Called with each friend-check result. Example: isFriend false and isMe false give
     * needConnect true and two entries, while isFriend true or isMe true give only the subtitle.
     * The listener is replaced each time, so the latest check decides the dialog.
     */
    final void _lambda$setupSocialButton$16(View button, boolean isMe, SocialAction socialAction,
                                            rx.functions.Action0 subTitleClick, String name, String attendeeUsername,
                                            CompositeSubscription subscription, Boolean isFriend) {
        // Re-enables the button that connectAction disables while a connect runs.
        button.setEnabled(true);

        List<String> dialogButtons = new ArrayList<>(2);
        boolean needConnect = !isFriend && !isMe;

        if (needConnect) {
            dialogButtons.add(socialAction.title);
        }
        dialogButtons.add(socialAction.subtitle);


        button.setOnClickListener(v -> _lambda$null$15(dialogButtons, needConnect, subTitleClick,
                name, button, socialAction, attendeeUsername, isMe, subscription, v));
    }

    /**
     * Disables the button, logs into the network, adds attendeeUsername as a friend and handles
     * the outcome on the main thread. finallyDo runs after success or failure and calls
     * setupSocialButton again, which checks friendship anew and re-enables the button, so the
     * dialog shows the new state.
     */
    private void connectAction(final String name,
                               final View button,
                               final SocialAction socialAction,
                               final rx.functions.Action0 subTitleClick,
                               final String attendeeUsername,
                               final boolean needOpenProfile,
                               CompositeSubscription subs) {
        button.setEnabled(false);
        subs.add(SocialManagerUtils.loginObservable(socialAction.manager)
                .flatMap(ignored -> _lambda$connectAction$17(socialAction, attendeeUsername, ignored))
                .observeOn(AndroidSchedulers.mainThread())
                .finallyDo(() -> _lambda$connectAction$18(name,
                        attendeeUsername,
                        button,
                        needOpenProfile,
                        socialAction,
                        subTitleClick,
                        subs))
                .subscribe(eventSucceded -> _lambda$connectAction$19(subs, socialAction, eventSucceded),
                        e -> _lambda$connectAction$20(attendeeUsername, socialAction, e)));
    }

    /**
     * Drops the login result and requests the friend add for attendeeUsername.
     */
    static Observable<Integer> _lambda$connectAction$17(SocialAction socialAction, String attendeeUsername, Integer ignored) {
        return SocialManagerUtils.addFriendObservable(socialAction.manager, attendeeUsername);
    }

    /**
     * Passes needOpenProfile into setupSocialButton's isMe slot, which keeps the is-me flag across
     * the repeat check.
     */
    final void _lambda$connectAction$18(String name, String attendeeUsername, View button, boolean needOpenProfile,
                                        SocialAction socialAction, rx.functions.Action0 subTitleClick,
                                        CompositeSubscription subs) {
        setupSocialButton(name,
                attendeeUsername,
                button,
                needOpenProfile,
                socialAction,
                subTitleClick,
                subs);
    }

    /**
     * Does nothing when context is null. Otherwise it starts
     * SocialManagerUtils.startSNcheckRoutine with the profile dataset, provider and mapper, and
     * ties it to the same composite.
     */
    final void _lambda$connectAction$19(CompositeSubscription subs, SocialAction socialAction, Integer eventSucceded) {
        if (context != null) {
            subs.add(SocialManagerUtils.startSNcheckRoutine(context,
                    socialAction.manager,
                    profileDataset,
                    socialProvider,
                    objectMapper));
        }
    }

    /**
     * Also skipped when context is null. Otherwise it shows the connection_failed alert and logs
     * the attendee and the manager.
     */
    final void _lambda$connectAction$20(String attendeeUsername, SocialAction socialAction, Throwable e) {
        if (context != null) {
            Utils.showAlert(context, context.getString(R.string.connection_failed));
            Timber.e(e, "can not add firent %s to SN %s", attendeeUsername, socialAction.manager);
        }
    }

    /**
     * A button is visible only when show is true and field is neither null nor empty. Example:
     * show true with an empty handle gives GONE.
     */
    private static void setFieldVisibility(String field,
                                           boolean show,
                                           View view) {
        view.setVisibility(show
                && !TextUtils.isEmpty(field) ? View.VISIBLE : View.GONE);
    }
}
