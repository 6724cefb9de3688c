/*
 * Defers posting a photo with text until subscription: each call passes the stored manager, file,
 * message and subscriber to SocialManagerUtils.sendPhotoOnSubscribe, which emits the network id on
 * success.
 */
package com.brivivel.android.app.utils.rx;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

final class SendPhotoAction implements Observable.OnSubscribe {

    private final com.androidsocialnetworks.lib.d_2 socialManager;
    private final File photo;
    private final String message;

    private SendPhotoAction(com.androidsocialnetworks.lib.d_2 socialManager, File photo, String message) {
        this.socialManager = socialManager;
        this.photo = photo;
        this.message = message;
    }

    /**
     * Parameters run photo then message, the order that sendPhotoOnSubscribe takes.
     */
    public static Observable.OnSubscribe create(com.androidsocialnetworks.lib.d_2 socialManager, File photo, String message) {
        return new SendPhotoAction(socialManager, photo, message);
    }

    @Override
    public void call(Object o) {
        SocialManagerUtils.sendPhotoOnSubscribe(socialManager, photo, message, (Subscriber) o);
    }
}
