/*
 * Defers login until subscription by passing the stored manager and each subscriber to
 * SocialManagerUtils.loginOnSubscribe, which emits a network id at once or after a login callback.
 */
package com.brivivel.android.app.utils.rx;

import rx.Observable;
import rx.Subscriber;

final class LoginAction implements Observable.OnSubscribe {

    private final com.androidsocialnetworks.lib.d_2 socialManager;

    private LoginAction(com.androidsocialnetworks.lib.d_2 socialManager) {
        this.socialManager = socialManager;
    }

    public static Observable.OnSubscribe create(com.androidsocialnetworks.lib.d_2 socialManager) {
        return new LoginAction(socialManager);
    }

    @Override
    public void call(Object o) {
        SocialManagerUtils.loginOnSubscribe(socialManager, (Subscriber) o);
    }
}
