/*
 * RxJava Action1 binding a controller, a View and a CompositeSubscription. Each emitted item is
 * cast to Triple and passed with that view and subscription to the controller's
 * _lambda$bindView$7.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.utils.Triple;

final class ViewTripleCallback implements rx.functions.Action1 {
    private final AttendeeSocialController controller;
    private final View view;
    private final rx.subscriptions.CompositeSubscription subject;

    private ViewTripleCallback(AttendeeSocialController controller, View view, rx.subscriptions.CompositeSubscription subject) {
        this.controller = controller;
        this.view = view;
        this.subject = subject;
    }

    public static rx.functions.Action1 create(AttendeeSocialController controller, View view, rx.subscriptions.CompositeSubscription subject) {
        return new ViewTripleCallback(controller, view, subject);
    }

    @Override
    public void call(Object object) {
        // A non-Triple item throws ClassCastException before the controller method runs.
        controller._lambda$bindView$7(view, subject, (Triple) object);
    }
}
