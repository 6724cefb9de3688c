/*
 * Base for fragments that let the user log out. confirmLogout shows a confirmation dialog;
 * confirming subscribes to the given observable and, for each value it emits, collects the ids of
 * the events the data facade currently lists. It then loops over the social network manager's
 * networks and, on the main thread, starts LogoutActivity with those ids. The dialog is dismissed
 * when the view is destroyed, and the logout chain is tied to the fragment's destroy.
 */
package com.brivivel.android.app.fragments.base;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.androidsocialnetworks.lib.SocialNetwork;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.LogoutActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BaseLogoutFragment extends BaseAppFragment implements AppStageInjectable {

    @AppId
    protected String appId;

    protected SocialProvider socialProvider;
    protected ReactiveDataFacade reactiveDataFacade;
    protected  ProfileReactiveDataset profileDataset;


    protected void confirmLogout(final Observable logoutObservable) {
        // getActivity() must be non-null here, so this may only be called while the fragment is
        // attached.
        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.are_you_sure_you_want_to_log_out)
                .setPositiveButton(R.string.log_out, (di, i) -> {
                    logoutAction(logoutObservable);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();

        // Dismisses the dialog when the view is torn down, so it stays bound to no view that no
        // longer exists.
        addOnDestroyViewSubscription(rx.subscriptions.Subscriptions.create(() -> {
            dialog.dismiss();
        }));

        dialog.show();
    }

    /**
     * Each value emitted by logoutObservable starts its own event-id lookup, and possibly its own
     * launch of LogoutActivity.
     */
    private void logoutAction(Observable<Object> logoutObservable) {
        addOnDestroySubscription(
                logoutObservable
                .flatMap(o -> reactiveDataFacade.getEventTuplesListUpdates()
                        // the current list only: the updates never end, and toList waits for the end
                        .first()
                        .defaultIfEmpty(Collections.<ReactiveDataFacade.EventCardTuple> emptyList())
                        .flatMapIterable(rx.internal.util.UtilityFunctions.identity())
                        .map(t1 -> t1.first.id)
                        .toList()
                        .onErrorReturn(
                                throwable -> {
                                    // A failed event lookup becomes an empty id list, so logout
                                    // still goes ahead, just without event ids.
                                    return Collections.emptyList();
                                }
                        ))
                .doOnNext(events -> {
                    // log out of every social network before leaving
                    for (SocialNetwork socialNetwork : socialNetworkManager.g()) {
                        socialNetwork.l();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        events -> {
                            Intent logoutActivity = new Intent(getActivity(), LogoutActivity.class);
                            // If LogoutActivity is already in the task, the activities above it
                            // are cleared and that instance receives the intent instead of a new
                            // one being stacked.
                            logoutActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            BaseAppActivity.putArgs(logoutActivity, appId, null);
                            // The copy is needed because putStringArrayListExtra accepts only an
                            // ArrayList.
                            ArrayList<String> list = new ArrayList<>(events);
                            logoutActivity.putStringArrayListExtra("eventsList", list);
                            startActivity(logoutActivity);
                        },
                        throwable -> {
                            // Event-lookup errors were already absorbed above, so this handler
                            // sees failures from logoutObservable itself or from the
                            // social-network loop.
                            Utils.userError(getActivity(), throwable, getString(R.string.can_not_logout_now), "can not logout");
                        }
                )
        );
    }
}
