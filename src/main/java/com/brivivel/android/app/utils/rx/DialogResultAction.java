/*
 * Binds one dialog's subscriber, so each button or cancel callback that hands in a Boolean
 * forwards it through YesNoDialogOnSubscribe.emitResult, which emits nothing once unsubscribed.
 */
package com.brivivel.android.app.utils.rx;

import rx.Subscriber;
import rx.functions.Action1;

final class DialogResultAction implements Action1 {

    private final Subscriber subscriber;

    private DialogResultAction(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new DialogResultAction(subscriber);
    }

    @Override
    public void call(Object o) {
        YesNoDialogOnSubscribe.emitResult(subscriber, (Boolean) o);
    }
}
