/*
 * Defers a friendship check until subscription: each call passes the stored manager, the user id
 * and the subscriber to SocialManagerUtils.checkFriendOnSubscribe, which emits the isFriend flag.
 */
package com.brivivel.android.app.utils.rx;

import rx.Observable;
import rx.Subscriber;

final class CheckFriendAction implements Observable.OnSubscribe {

    private final com.androidsocialnetworks.lib.d_2 socialManager;
    private final String userId;

    private CheckFriendAction(com.androidsocialnetworks.lib.d_2 socialManager, String userId) {
        this.socialManager = socialManager;
        this.userId = userId;
    }

    public static Observable.OnSubscribe create(com.androidsocialnetworks.lib.d_2 socialManager, String userId) {
        return new CheckFriendAction(socialManager, userId);
    }

    @Override
    public void call(Object o) {
        // Every subscription starts its own check; the two final fields are reused by all of them.
        SocialManagerUtils.checkFriendOnSubscribe(socialManager, userId, (Subscriber) o);
    }
}
