/*
 * Defers posting a message until subscription: each call passes the stored manager, the text and
 * the subscriber to SocialManagerUtils.sendMessageOnSubscribe, which emits the network id on
 * success.
 */
package com.brivivel.android.app.utils.rx;

import rx.Observable;
import rx.Subscriber;

final class SendMessageAction implements Observable.OnSubscribe {

    private final com.androidsocialnetworks.lib.d_2 socialManager;
    private final String message;

    private SendMessageAction(com.androidsocialnetworks.lib.d_2 socialManager, String message) {
        this.socialManager = socialManager;
        this.message = message;
    }

    public static Observable.OnSubscribe create(com.androidsocialnetworks.lib.d_2 socialManager, String message) {
        return new SendMessageAction(socialManager, message);
    }

    @Override
    public void call(Object o) {
        // Each subscription calls the manager again with the same text.
        SocialManagerUtils.sendMessageOnSubscribe(socialManager, message, (Subscriber) o);
    }
}
