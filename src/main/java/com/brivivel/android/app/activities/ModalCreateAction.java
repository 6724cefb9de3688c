/*
 * RxJava Action1 that passes each emitted Integer id to ModalActivity.setupCloseButton, so the
 * close button is configured once the id arrives.
 */
package com.brivivel.android.app.activities;

import rx.functions.Action1;

final class ModalCreateAction implements Action1<Integer> {
    private final ModalActivity activity;

    private ModalCreateAction(ModalActivity activity) {
        this.activity = activity;
    }

    public static Action1<Integer> create(ModalActivity activity) {
        return new ModalCreateAction(activity);
    }

    @Override
    public void call(Integer id) {
        activity.setupCloseButton(id);
    }
}
