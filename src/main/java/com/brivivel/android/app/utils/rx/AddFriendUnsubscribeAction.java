package com.brivivel.android.app.utils.rx;

/**
 * Action that cancels the social network's pending add friend request when it is invoked, so an
 * unsubscribed observer leaves no request running.
 */
final class AddFriendUnsubscribeAction implements rx.functions.Action0 {
    private final com.androidsocialnetworks.lib.d_2 socialManager;

    private AddFriendUnsubscribeAction(com.androidsocialnetworks.lib.d_2 socialManager) {
        this.socialManager = socialManager;
    }

    /**
     * Nothing is cancelled when this is built; the add friend request is cancelled only when
     * call() runs.
     */
    public static rx.functions.Action0 create(com.androidsocialnetworks.lib.d_2 socialManager) {
        return new AddFriendUnsubscribeAction(socialManager);
    }

    @Override
    public void call() {
        // cancelAddFriendRequest
        socialManager.g();
    }
}
