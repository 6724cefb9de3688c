package com.brivivel.android.app.utils.rx;

/**
 * Action that cancels the social network's pending check-is-friend request when it is invoked, so an
 * unsubscribed observer leaves no request running.
 */
final class CheckFriendUnsubscribeAction implements rx.functions.Action0 {
    private final com.androidsocialnetworks.lib.d_2 socialManager;

    private CheckFriendUnsubscribeAction(com.androidsocialnetworks.lib.d_2 socialManager) {
        this.socialManager = socialManager;
    }

    /**
     * Building the action cancels nothing; the check-is-friend request is cancelled only when
     * call() runs, such as on unsubscribe.
     */
    public static rx.functions.Action0 create(com.androidsocialnetworks.lib.d_2 socialManager) {
        return new CheckFriendUnsubscribeAction(socialManager);
    }

    @Override
    public void call() {
        // cancelCheckIsFriendRequest
        socialManager.f();
    }
}
