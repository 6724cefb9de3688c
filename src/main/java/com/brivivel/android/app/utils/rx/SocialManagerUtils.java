/*
 * Wraps callback-based calls on socialManager as RxJava observables, and runs a check that links
 * or replaces a social account on the profile. Each public *Observable method returns
 * Observable.create over a small OnSubscribe class, which calls back into the matching
 * package-private *OnSubscribe method here. Those methods attach an unsubscribe action to the
 * subscriber (login does so only when it has to wait), then start the request with a listener that
 * turns success into onNext plus onCompleted and failure into onError via createSocialException.
 * startSNcheckRoutine zips requestPersonObservable with a dataset update, then connects the
 * account, asks through showYesNoDialog, or leaves the profile as it is.
 */
package com.brivivel.android.app.utils.rx;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.androidsocialnetworks.lib.SocialPerson;
import com.brivivel.android.app.R;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

public class SocialManagerUtils {

    /**
     * Reads every key, secret, permission and redirect value from string resources through the
     * given Context on each call: the twitter_* pair goes to the first a(...), the linkedin_* trio
     * to b(...) and the salesforce_chatter_* trio to the last a(...), with the argument-free b()
     * and a() between them, and c() ends the chain.
     */
    public static com.androidsocialnetworks.lib.g_2 initializeSocialManager(Context context) {
        return com.androidsocialnetworks.lib.g_2.a_2.a(context)
                // Add providers
                .a(context.getString(R.string.twitter_key),
                        context.getString(R.string.twitter_secret))
                .b()
                .a()
                .b(context.getString(R.string.linkedin_consumer_key),
                        context.getString(R.string.linkedin_consumer_secret),
                        context.getString(R.string.linked_in_permissions))
                .a(context.getString(R.string.salesforce_chatter_key),
                            context.getString(R.string.salesforce_chatter_secret),
                            context.getString(R.string.salesforce_chatter_redirect))
        .c();
    }

    /**
     * Provide an observable that emits a social network id once user have logged in
     */

    public static Observable<Integer> loginObservable(com.androidsocialnetworks.lib.d_2 socialManager) {
        // Nothing happens until subscribe, and each subscriber triggers its own loginOnSubscribe
        // call.
        return Observable.create(LoginAction.create(socialManager));
    }

    /**
     * Emits exactly one network id and completes, or fails with onError; a subscriber already
     * unsubscribed on entry gets no events, and no request is made.
     */
    static void loginOnSubscribe(com.androidsocialnetworks.lib.d_2 socialManager, Subscriber<? super Integer> subscriber) {

        if (!subscriber.isUnsubscribed()) {

            // if session is active
            if (socialManager.j()) {

                // With a live session the id comes straight from socialManager.m(), and nothing is
                // attached to the subscriber.
                subscriber.onNext(socialManager.m());
                subscriber.onCompleted();
            } else {

                // else - request login
                subscriber.add(Subscriptions.create(LoginUnsubscribeAction.create(socialManager)));

                // LoginUnsubscribeAction was attached just before this call, so it is already on
                // the subscriber for as long as this listener can fire.
                socialManager.a(new com.androidsocialnetworks.lib.c.b_2() {

                    @Override
                    public void onLoginSuccess(int networkId) {

                        subscriber.onNext(networkId);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int networkId, String message, String errorMessage, Object data) {

                        // Example: networkId 3 with errorMessage "denied" becomes "login failed
                        // for sn 3, reason: denied"; the message and data arguments are not used.
                        subscriber.onError(createSocialException(networkId, "login", errorMessage));
                    }
                });
            }
        }
    }

    /**
     * Provide an observable that emits a social person
     */

    public static Observable<SocialPerson> requestPersonObservable(com.androidsocialnetworks.lib.d_2 socialManager) {
        return Observable.create(RequestPersonAction.create(socialManager));
    }

    /**
     * Attaches RequestPersonUnsubscribeAction, then asks the manager for the person; success emits
     * one SocialPerson and completes, and failure goes through createSocialException as "request
     * person".
     */
    static void requestPersonOnSubscribe(com.androidsocialnetworks.lib.d_2 socialManager, Subscriber<? super SocialPerson> subscriber) {

        subscriber.add(Subscriptions.create(RequestPersonUnsubscribeAction.create(socialManager)));

        socialManager.a(new com.androidsocialnetworks.lib.c.f_2() {
            @Override
            public void onRequestSocialPersonSuccess(int networkId, SocialPerson socialPerson) {

                subscriber.onNext(socialPerson);
                subscriber.onCompleted();
            }

            @Override
            public void onError(int networkId, String message, String errorMessage, Object data) {

                subscriber.onError(createSocialException(networkId, "request person", errorMessage));
            }
        });
    }

    /**
     * Puts the operation first, then the network id, then the details; %d needs the int id, and a
     * null details prints as "null". Example: ("post message", 4, "timeout") gives "post message
     * failed for sn 4, reason: timeout".
     */
    private static RuntimeException createSocialException(int networkId, String operation, String details) {
        return new RuntimeException(String.format("%s failed for sn %d, reason: %s", operation, networkId, details));
    }

    /**
     * Provide an observable that either emits SM id or gives an error
     */

    public static Observable<Integer> sendMessageObservable(com.androidsocialnetworks.lib.d_2 socialManager, String message) {
        return Observable.create(SendMessageAction.create(socialManager, message));
    }

    /**
     * Attaches SendMessageUnsubscribeAction first, then hands the text and listener to the
     * manager; the success callback checks isUnsubscribed, so a result that arrives after
     * unsubscribe emits nothing.
     */
    static void sendMessageOnSubscribe(com.androidsocialnetworks.lib.d_2 socialManager, String message, Subscriber<? super Integer> subscriber) {

        subscriber.add(Subscriptions.create(SendMessageUnsubscribeAction.create(socialManager)));

        socialManager.a(message, new com.androidsocialnetworks.lib.c.c_2() {
            @Override
            public void a(int networkId) {

                if (!subscriber.isUnsubscribed()) {

                    subscriber.onNext(networkId);
                    subscriber.onCompleted();
                }
            }

            @Override
            public void onError(int networkId, String message, String errorMessage, Object data) {

                subscriber.onError(createSocialException(networkId, "post message", errorMessage));
            }
        });
    }

    /**
     * Provide an observable that either emits SM id or gives an error
     */

    public static Observable<Integer> sendPhotoObservable(com.androidsocialnetworks.lib.d_2 socialManager, String message, File photo) {
        // Message comes before photo here but after it in SendPhotoAction.create, so a change to
        // either signature must keep this call matched.
        return Observable.create(SendPhotoAction.create(socialManager, photo, message));
    }

    /**
     * Follows sendMessageOnSubscribe step by step, passing the file and the text to the manager
     * together with the same c_2 listener type.
     */
    static void sendPhotoOnSubscribe(com.androidsocialnetworks.lib.d_2 socialManager, File photo, String message, Subscriber<? super Integer> subscriber) {

        subscriber.add(Subscriptions.create(SendPhotoUnsubscribeAction.create(socialManager)));

        socialManager.a(photo, message, new com.androidsocialnetworks.lib.c.c_2() {
            @Override
            public void a(int networkId) {

                if (!subscriber.isUnsubscribed()) {

                    subscriber.onNext(networkId);
                    subscriber.onCompleted();
                }
            }

            @Override
            public void onError(int networkId, String message, String errorMessage, Object data) {

                subscriber.onError(createSocialException(networkId, "post message", errorMessage));
            }
        });
    }

    /**
     * Provide an observable that either emits SM id or gives an error
     */

    public static Observable<Integer> addFriendObservable(com.androidsocialnetworks.lib.d_2 socialManager, String userId) {
        return Observable.create(AddFriendAction.create(socialManager, userId));
    }

    /**
     * Emits the network id, not the userId that the callback also receives; inside the listener
     * that callback parameter shadows the outer userId.
     */
    static void addFriendOnSubscribe(com.androidsocialnetworks.lib.d_2 socialManager, String userId, Subscriber<? super Integer> subscriber) {

        subscriber.add(Subscriptions.create(AddFriendUnsubscribeAction.create(socialManager)));

        socialManager.a(userId, new com.androidsocialnetworks.lib.c.d_2() {
            @Override
            public void a(int networkId, String userId) {

                if (!subscriber.isUnsubscribed()) {

                    subscriber.onNext(networkId);
                    subscriber.onCompleted();
                }
            }

            @Override
            public void onError(int networkId, String message, String errorMessage, Object data) {

                subscriber.onError(createSocialException(networkId, "post photo", errorMessage));
            }
        });
    }

    /**
     * Provide an observable that either emits SM id or gives an error
     */

    public static Observable<Integer> removeFriendObservable(com.androidsocialnetworks.lib.d_2 socialManager, String userId) {
        return Observable.create(RemoveFriendAction.create(socialManager, userId));
    }

    /**
     * Mirrors addFriendOnSubscribe with listener type e_2: attach the unsubscribe action, submit
     * userId, emit only the network id.
     */
    static void removeFriendOnSubscribe(com.androidsocialnetworks.lib.d_2 socialManager, String userId, Subscriber<? super Integer> subscriber) {

        subscriber.add(Subscriptions.create(RemoveFriendUnsubscribeAction.create(socialManager)));

        socialManager.a(userId, new com.androidsocialnetworks.lib.c.e_2() {
            @Override
            public void a(int networkId, String userId) {

                if (!subscriber.isUnsubscribed()) {

                    subscriber.onNext(networkId);
                    subscriber.onCompleted();
                }
            }

            @Override
            public void onError(int networkId, String message, String errorMessage, Object data) {

                subscriber.onError(createSocialException(networkId, "remove friend", errorMessage));
            }
        });
    }

    /**
     * Provide an observable that either emits whether the user is a friend or gives an error
     */

    public static Observable<Boolean> checkFriendObservable(com.androidsocialnetworks.lib.d_2 socialManager, String userId) {
        return Observable.create(CheckFriendAction.create(socialManager, userId));
    }

    /**
     * The answer travels in the emitted Boolean, so a non-friend gives false rather than an error.
     */
    static void checkFriendOnSubscribe(com.androidsocialnetworks.lib.d_2 socialManager, String userId, Subscriber<? super Boolean> subscriber) {

        subscriber.add(Subscriptions.create(CheckFriendUnsubscribeAction.create(socialManager)));

        com.androidsocialnetworks.lib.c.a_2 listener = new com.androidsocialnetworks.lib.c.a_2() {

            @Override
            public void a(int networkId, String userId, boolean isFriend) {

                if (!subscriber.isUnsubscribed()) {

                    subscriber.onNext(isFriend);

                    // Checked again because a downstream operator such as take(1) may unsubscribe
                    // while handling onNext; onCompleted is then skipped.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                }
            }

            @Override
            public void onError(int networkId, String message, String errorMessage, Object data) {

                subscriber.onError(createSocialException(networkId, "check is Friend", errorMessage));
            }
        };

        // On an f_2 whose message is exactly "Request is already running", socialManager.f() is
        // called and the same listener is submitted once more; that retry is not wrapped, so a
        // second f_2 propagates, as does an f_2 with any other message.
        try {
            socialManager.a(userId, listener);
        } catch (com.androidsocialnetworks.lib.f_2 e) {

            if ("Request is already running".equals(e.getMessage())) {

                socialManager.f();
                socialManager.a(userId, listener);
            } else {
                throw e;
            }
        }
    }

    /**
     * Starts merge routine for any connected SN
     */

    public static Subscription startSNcheckRoutine(Context context,
                                             final com.androidsocialnetworks.lib.d_2 socialManager,
                                             final ProfileReactiveDataset profileDataset,
                                             final SocialProvider socialProvider,
                                             final ObjectMapper objectMapper) {

        // requestPersonObservable emits at most one SocialPerson before completing, so zip yields
        // at most one pair and the decision below runs at most once; both sources start at the
        // subscribe that ends this statement, before the method returns.
        final Observable<SocialPerson> socialPersonObservable = requestPersonObservable(socialManager);
        final Observable<Profile> profileObservable = profileDataset.update();

        // The returned Subscription lets the caller stop the routine early; every outcome reaches
        // only the log.
        return Observable.zip(socialPersonObservable, profileObservable, (socialPerson, profile) -> Pair.create(socialPerson, profile))
                .flatMap(pair -> {

                    SocialPerson socialPerson = pair.first;
                    Profile profile = pair.second;

                    // The network is looked up from socialManager.m(), not from the SocialPerson,
                    // and its name() is the key into profile.social.
                    final SocialNetwork socialNetwork = Utils.getBrivivelSocialNetworkById(socialManager.m());
                    final String snName = socialNetwork.name();
                    // Map.get gives null when the profile has no entry for this network, and
                    // TextUtils.isEmpty treats null like "", so both take the connect path. Worked
                    // case for the checks below: social {X: "111", Y: ""}, name X, socialPerson.a
                    // "222", m() not 5; "111" differs from "222", but isLast is true because Y is
                    // empty, so no dialog appears and "SN is the same, OK" is logged. With Y set
                    // to "333", isLast is false and the dialog is shown.
                    final String oldSnId = profile.social.get(snName);

                    // scenarios:

                    // 1. If no SN is in profile - link this profile
                    if (TextUtils.isEmpty(oldSnId)) {

                        // Errors from the connect or the dataset refresh become "new SN connect
                        // failed" through onErrorReturn, so they never reach the error handler at
                        // subscribe.
                        return Utils.profileConnectAndFill(socialPerson, socialManager, socialProvider, objectMapper).flatMap(newProfile -> {

                            // update dataset
                            return profileDataset.update();
                        }).map(newProfile -> "new SN connected").onErrorReturn(throwable -> "new SN connect failed");
                    }

                    // 2. If SN in profile doesn't equal current SN account -
                    if (!oldSnId.equals(socialPerson.a) &&
                            // except this SN account is the only linked account -
                            !isLast(snName, profile.social) &&
                            // and the network id is not 5
                            5 != socialManager.m()) {

                        // ask if user wants to replace SN
                        return showYesNoDialog(context,
                                context.getString(R.string.replace_social_network_question),
                                context.getString(R.string.do_you_want_to_change_this_acoount)).
                                flatMap(result ->

                                        // remove disconnected SN account from profile on backend
                                        // link newly connected account to the profile and update dataset

                                        result ?

                                                socialProvider.profileDisconnect(socialNetwork, oldSnId).flatMap(boo ->

                                                        // connect account
                                                        Utils.profileConnectAndFill(socialPerson, socialManager, socialProvider, objectMapper)

                                                ).flatMap(newProfile ->

                                                        // update dataset
                                                        profileDataset.update()

                                                ).map(newProfile -> "SN reconnected").onErrorReturn(thr -> "SN reconnection failed")

                                                : Observable.just("User dont want to reconnect SN")
                                );
                    }


                    // 3. If SN in profile equals current SN account - move on
                    // 4. If SN in profile dont equal current SN account,
                    // but it is the last account of the profile or the network id is 5 - move on
                    return Observable.just("SN is the same, OK");

        }).subscribe(result -> {
            // Each outcome arrives as a status string, so the debug log shows which scenario ran.
            timber.log.Timber.d(result);
        }, throwable -> {
            // Reached only by failures that were not turned into strings: errors from
            // requestPersonObservable, the first profileDataset.update(), the yes/no dialog, or an
            // exception inside the flatMap lambda; the connect and reconnect chains end in
            // onErrorReturn.
            timber.log.Timber.e(throwable, "Error while SN check routine");
        });
    }

    /**
     * True when no key other than sn maps to a non-empty value, so an empty map, or one holding
     * only sn, gives true. Example: sn "X" with {X: "1", Y: ""} gives true; with {X: "1", Y: "2"}
     * it gives false.
     */
    private static boolean isLast(String sn, Map<String, String> social) {
        boolean last = true;

        for (String snName : social.keySet()) {
            if (!snName.equals(sn) && !TextUtils.isEmpty(social.get(snName))) {
                last = false;
            }
        }
        return last;
    }

    /**
     * subscribeOn(AndroidSchedulers.mainThread()) builds and shows the dialog on the main thread
     * whichever thread subscribes, and because the button callbacks also run there, the Boolean is
     * delivered on the main thread.
     */
    public static Observable<Boolean> showYesNoDialog(Context context, String title, String message) {

        return Observable.create(new YesNoDialogOnSubscribe(context, title, message)).subscribeOn(AndroidSchedulers.mainThread());
    }
}
