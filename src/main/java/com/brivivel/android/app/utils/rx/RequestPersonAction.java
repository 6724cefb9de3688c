/*
 * Defers a person request until subscription: each call hands the stored manager and the
 * subscriber to SocialManagerUtils.requestPersonOnSubscribe, which emits one SocialPerson and
 * completes, or errors.
 */
package com.brivivel.android.app.utils.rx;

import rx.Observable;
import rx.Subscriber;

final class RequestPersonAction implements Observable.OnSubscribe {

    private final com.androidsocialnetworks.lib.d_2 socialManager;

    private RequestPersonAction(com.androidsocialnetworks.lib.d_2 socialManager) {
        this.socialManager = socialManager;
    }

    public static Observable.OnSubscribe create(com.androidsocialnetworks.lib.d_2 socialManager) {
        return new RequestPersonAction(socialManager);
    }

    @Override
    public void call(Object o) {
        // Each subscription issues its own request.
        SocialManagerUtils.requestPersonOnSubscribe(socialManager, (Subscriber) o);
    }
}
