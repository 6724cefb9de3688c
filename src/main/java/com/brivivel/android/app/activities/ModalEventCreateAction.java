/*
 * Same shape as ModalCreateAction but bound to ModalEventActivity: each Integer id received is
 * forwarded to that activity's setupCloseButton.
 */
package com.brivivel.android.app.activities;

import rx.functions.Action1;

final class ModalEventCreateAction implements Action1<Integer> {
    private final ModalEventActivity activity;

    private ModalEventCreateAction(ModalEventActivity activity) {
        this.activity = activity;
    }

    public static Action1<Integer> create(ModalEventActivity activity) {
        return new ModalEventCreateAction(activity);
    }

    @Override
    public void call(Integer id) {
        activity.setupCloseButton(id);
    }
}
