/*
 * RxJava Action0 that captures the seven values AttendeeSocialController._lambda$connectAction$18
 * needs and replays them on call, so a deferred step runs with the text, label, view, flag,
 * listener, follow-up action and subscription fixed at creation. Every field is final, so one
 * instance forwards the same values each time it runs.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

final class ConnectAction implements rx.functions.Action0 {

    private final AttendeeSocialController controller;
    private final String text;
    private final String label;
    private final View view;
    private final boolean enabled;
    private final AttendeeSocialController.SocialAction listener;
    private final rx.functions.Action0 action;
    private final rx.subscriptions.CompositeSubscription subscription;

    private ConnectAction(AttendeeSocialController controller, String text, String label, View view, boolean enabled, AttendeeSocialController.SocialAction listener, rx.functions.Action0 action, rx.subscriptions.CompositeSubscription subscription) {
        this.controller = controller;
        this.text = text;
        this.label = label;
        this.view = view;
        this.enabled = enabled;
        this.listener = listener;
        this.action = action;
        this.subscription = subscription;
    }

    public static rx.functions.Action0 create(AttendeeSocialController controller, String text, String label, View view, boolean enabled, AttendeeSocialController.SocialAction listener, rx.functions.Action0 action, rx.subscriptions.CompositeSubscription subscription) {
        return new ConnectAction(controller, text, label, view, enabled, listener, action, subscription);
    }

    @Override
    public void call() {
        // Arguments reach the controller in the same order create received them; text and label
        // are both Strings side by side, so swapping them would still compile.
        this.controller._lambda$connectAction$18(this.text, this.label, this.view, this.enabled, this.listener, this.action, this.subscription);
    }
}
