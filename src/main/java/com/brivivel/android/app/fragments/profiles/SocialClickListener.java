/*
 * View click listener that freezes nine values at creation, namely a list, two flags, an Action0,
 * two strings, a view, a SocialAction listener and a CompositeSubscription, and on each click
 * passes them with the clicked View to AttendeeSocialController._lambda$null$15. Because every
 * field is final, repeated clicks reuse the same captured values.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import java.util.List;

final class SocialClickListener implements View.OnClickListener {

    private final AttendeeSocialController controller;
    private final List items;
    private final boolean enabled;
    private final rx.functions.Action0 action;
    private final String label;
    private final View view;
    private final AttendeeSocialController.SocialAction listener;
    private final String title;
    private final boolean highlighted;
    private final rx.subscriptions.CompositeSubscription subscription;

    private SocialClickListener(AttendeeSocialController controller, List items, boolean enabled, rx.functions.Action0 action, String label, View view, AttendeeSocialController.SocialAction listener, String title, boolean highlighted, rx.subscriptions.CompositeSubscription subscription) {
        this.controller = controller;
        this.items = items;
        this.enabled = enabled;
        this.action = action;
        this.label = label;
        this.view = view;
        this.listener = listener;
        this.title = title;
        this.highlighted = highlighted;
        this.subscription = subscription;
    }

    public static View.OnClickListener create(AttendeeSocialController controller, List items, boolean enabled, rx.functions.Action0 action, String label, View view, AttendeeSocialController.SocialAction listener, String title, boolean highlighted, rx.subscriptions.CompositeSubscription subscription) {
        return new SocialClickListener(controller, items, enabled, action, label, view, listener, title, highlighted, subscription);
    }

    @Override
    public void onClick(View v) {
        // The clicked View v is appended last and need not be the captured view field; the other
        // arguments follow constructor order, and the boolean pair and String pair would still
        // compile if swapped.
        this.controller._lambda$null$15(this.items, this.enabled, this.action, this.label, this.view, this.listener, this.title, this.highlighted, this.subscription, v);
    }
}
