/*
 * RxJava Action0 that stores ten values captured at create and, when called, forwards them all
 * unchanged to the controller's _lambda$null$14. Among them are two Views, a List of items, two
 * booleans, two Strings, a SocialAction, an Action0 callback and a CompositeSubscription.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import java.util.List;

final class SocialDialogRunnable implements rx.functions.Action0 {
    private final AttendeeSocialController controller;
    private final View view;
    private final List items;
    private final boolean flag;
    private final rx.functions.Action0 callback;
    private final String title;
    /**
     * Second View, kept apart from view; mixing up the two in a create call still compiles.
     */
    private final View anchor;
    private final AttendeeSocialController.SocialAction action;
    private final String label;
    private final boolean enabled;
    private final rx.subscriptions.CompositeSubscription subject;

    private SocialDialogRunnable(AttendeeSocialController controller, View view, List items, boolean flag, rx.functions.Action0 callback, String title, View anchor, AttendeeSocialController.SocialAction action, String label, boolean enabled, rx.subscriptions.CompositeSubscription subject) {
        this.controller = controller;
        this.view = view;
        this.items = items;
        this.flag = flag;
        this.callback = callback;
        this.title = title;
        this.anchor = anchor;
        this.action = action;
        this.label = label;
        this.enabled = enabled;
        this.subject = subject;
    }

    public static rx.functions.Action0 create(AttendeeSocialController controller, View view, List items, boolean flag, rx.functions.Action0 callback, String title, View anchor, AttendeeSocialController.SocialAction action, String label, boolean enabled, rx.subscriptions.CompositeSubscription subject) {
        return new SocialDialogRunnable(controller, view, items, flag, callback, title, anchor, action, label, enabled, subject);
    }

    @Override
    public void call() {
        // The order is view, items, flag, callback, title, anchor, action, label, enabled,
        // subject. Unlike SocialDialogClickListener, title comes before label here, so the two
        // Strings must not be swapped when passing values between these classes.
        controller._lambda$null$14(view, items, flag, callback, title, anchor, action, label, enabled, subject);
    }
}
