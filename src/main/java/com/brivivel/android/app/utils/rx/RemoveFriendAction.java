/*
 * Defers a remove-friend request until subscription: each call forwards the stored manager and
 * user id, with the new subscriber, to SocialManagerUtils.removeFriendOnSubscribe.
 */
package com.brivivel.android.app.utils.rx;

import rx.Observable;
import rx.Subscriber;

final class RemoveFriendAction implements Observable.OnSubscribe {

    private final com.androidsocialnetworks.lib.d_2 socialManager;
    private final String userId;

    private RemoveFriendAction(com.androidsocialnetworks.lib.d_2 socialManager, String userId) {
        this.socialManager = socialManager;
        this.userId = userId;
    }

    public static Observable.OnSubscribe create(com.androidsocialnetworks.lib.d_2 socialManager, String userId) {
        return new RemoveFriendAction(socialManager, userId);
    }

    @Override
    public void call(Object o) {
        // Runs once per subscription, so subscribing twice calls the manager twice.
        SocialManagerUtils.removeFriendOnSubscribe(socialManager, userId, (Subscriber) o);
    }
}
