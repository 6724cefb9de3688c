/*
 * RxJava Action1 that, for each Integer it receives, calls
 * AttendeeSocialController._lambda$connectAction$19 with the CompositeSubscription and
 * SocialAction listener captured at creation, passing the emitted value last.
 */
package com.brivivel.android.app.fragments.profiles;

final class ConnectIntegerAction implements rx.functions.Action1 {

    private final AttendeeSocialController controller;
    private final rx.subscriptions.CompositeSubscription subscription;
    private final AttendeeSocialController.SocialAction listener;

    private ConnectIntegerAction(AttendeeSocialController controller, rx.subscriptions.CompositeSubscription subscription, AttendeeSocialController.SocialAction listener) {
        this.controller = controller;
        this.subscription = subscription;
        this.listener = listener;
    }

    public static rx.functions.Action1 create(AttendeeSocialController controller, rx.subscriptions.CompositeSubscription subscription, AttendeeSocialController.SocialAction listener) {
        return new ConnectIntegerAction(controller, subscription, listener);
    }

    @Override
    public void call(Object it) {
        // The cast lets null through unchanged; any other non-Integer value throws
        // ClassCastException here.
        this.controller._lambda$connectAction$19(this.subscription, this.listener, (Integer) it);
    }
}
