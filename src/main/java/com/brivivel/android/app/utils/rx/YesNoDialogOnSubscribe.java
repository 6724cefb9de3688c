/*
 * Shows a yes/no AlertDialog on subscription and emits the user's answer once: the positive button
 * gives true, and the negative button or cancelling gives false. showDialog wraps the subscriber
 * in a DialogResultAction, and all three listeners route through it to emitResult. The Context has
 * to be able to host a dialog, and call has to run on the main thread, which
 * SocialManagerUtils.showYesNoDialog arranges with subscribeOn.
 */
package com.brivivel.android.app.utils.rx;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.brivivel.android.app.R;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

final class YesNoDialogOnSubscribe implements Observable.OnSubscribe {

    final Context context;
    final String title;
    final String message;

    YesNoDialogOnSubscribe(Context context, String title, String message) {
        this.context = context;
        this.title = title;
        this.message = message;
    }

    @Override
    public void call(Object o) {
        showDialog((Subscriber) o);
    }

    public void showDialog(Subscriber<? super Boolean> subscriber) {

        // One action per subscription, so each answer goes only to this subscriber.
        final Action1 resultAction = DialogResultAction.create(subscriber);

        final DialogInterface.OnClickListener yesListener = (dialog, which) -> onYesClicked(resultAction, dialog, which);

        final DialogInterface.OnClickListener noListener = (dialog, which) -> onNoClicked(resultAction, dialog, which);

        final DialogInterface.OnCancelListener onCancelListener = dialog -> onCancelled(resultAction, dialog);

        final AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.yes), yesListener)
                .setNegativeButton(android.R.string.no, noListener)
                .setOnCancelListener(onCancelListener)
                .create();
        alert.show();
    }

    static void emitResult(Subscriber subscriber, Boolean result) {
        // An answer given after unsubscribe emits nothing; the second check covers a subscriber
        // that unsubscribes while handling onNext.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(result);
            if (!subscriber.isUnsubscribed()) {
                subscriber.onCompleted();
            }
        }
    }

    static void onYesClicked(Action1 resultAction, DialogInterface dialog, int which) {
        resultAction.call(true);
    }

    static void onNoClicked(Action1 resultAction, DialogInterface dialog, int which) {
        resultAction.call(false);
    }

    /**
     * Cancelling, for example with the back button, counts as no, the same as the negative button.
     */
    private static void onCancelled(Action1 resultAction, DialogInterface dialog) {
        resultAction.call(false);
    }

}
