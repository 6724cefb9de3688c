/*
 * Defers an add-friend request until subscription: each call forwards the stored manager and user
 * id, with the new subscriber, to SocialManagerUtils.addFriendOnSubscribe.
 */
package com.brivivel.android.app.utils.rx;

import rx.Observable;
import rx.Subscriber;

final class AddFriendAction implements Observable.OnSubscribe {

    private final com.androidsocialnetworks.lib.d_2 socialManager;
    private final String userId;

    private AddFriendAction(com.androidsocialnetworks.lib.d_2 socialManager, String userId) {
        this.socialManager = socialManager;
        this.userId = userId;
    }

    public static Observable.OnSubscribe create(com.androidsocialnetworks.lib.d_2 socialManager, String userId) {
        return new AddFriendAction(socialManager, userId);
    }

    @Override
    public void call(Object o) {
        // Runs once per subscription, so subscribing twice calls the manager twice; a
        // non-Subscriber argument fails the cast with ClassCastException.
        SocialManagerUtils.addFriendOnSubscribe(socialManager, userId, (Subscriber) o);
    }
}
