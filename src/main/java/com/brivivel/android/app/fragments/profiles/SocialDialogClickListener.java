/*
 * Dialog click listener that carries nine values captured at create and, on a click, calls the
 * controller's _lambda$null$13 with eight of them, followed by the dialog and the which index. It
 * holds a view, a SocialAction, an Action0 callback, two strings, two booleans and a
 * CompositeSubscription, so the whole context reaches the controller in a single call.
 */
package com.brivivel.android.app.fragments.profiles;

import android.content.DialogInterface;
import android.view.View;

final class SocialDialogClickListener implements DialogInterface.OnClickListener {
    private final AttendeeSocialController controller;
    private final boolean flag;
    private final rx.functions.Action0 callback;
    private final String label;
    private final View view;
    private final AttendeeSocialController.SocialAction action;
    private final String title;
    /**
     * With two booleans and two Strings held in fixed positions, swapping flag and enabled, or
     * label and title, in a create call still compiles but silently hands each value to the wrong
     * parameter.
     */
    private final boolean enabled;
    private final rx.subscriptions.CompositeSubscription subject;

    private SocialDialogClickListener(AttendeeSocialController controller, boolean flag, rx.functions.Action0 callback, String label, View view, AttendeeSocialController.SocialAction action, String title, boolean enabled, rx.subscriptions.CompositeSubscription subject) {
        this.controller = controller;
        this.flag = flag;
        this.callback = callback;
        this.label = label;
        this.view = view;
        this.action = action;
        this.title = title;
        this.enabled = enabled;
        this.subject = subject;
    }

    public static DialogInterface.OnClickListener create(AttendeeSocialController controller, boolean flag, rx.functions.Action0 callback, String label, View view, AttendeeSocialController.SocialAction action, String title, boolean enabled, rx.subscriptions.CompositeSubscription subject) {
        return new SocialDialogClickListener(controller, flag, callback, label, view, action, title, enabled, subject);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The order here is flag, callback, label, view, action, title, enabled, subject; it
        // differs from SocialButtonResultCallback and must match the controller method exactly.
        controller._lambda$null$13(flag, callback, label, view, action, title, enabled, subject, dialog, which);
    }
}
