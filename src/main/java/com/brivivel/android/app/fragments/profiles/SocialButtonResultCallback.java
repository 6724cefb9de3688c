/*
 * RxJava Action1 that carries seven values captured at create and, when a Boolean is emitted,
 * calls the controller's _lambda$setupSocialButton$16 with all of them followed by that Boolean.
 * It bundles the view, flag, SocialAction, follow-up Action0, two strings and a
 * CompositeSubscription, so the controller method receives the whole button context in a single
 * call.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

final class SocialButtonResultCallback implements rx.functions.Action1 {
    private final AttendeeSocialController controller;
    private final View view;
    private final boolean flag;
    private final AttendeeSocialController.SocialAction action;
    private final rx.functions.Action0 callback;
    private final String label;
    private final String title;
    private final rx.subscriptions.CompositeSubscription subject;

    /**
     * The constructor is private, so create is the only way to build an instance.
     */
    private SocialButtonResultCallback(AttendeeSocialController controller, View view, boolean flag, AttendeeSocialController.SocialAction action, rx.functions.Action0 callback, String label, String title, rx.subscriptions.CompositeSubscription subject) {
        this.controller = controller;
        this.view = view;
        this.flag = flag;
        this.action = action;
        this.callback = callback;
        this.label = label;
        this.title = title;
        this.subject = subject;
    }

    public static rx.functions.Action1 create(AttendeeSocialController controller, View view, boolean flag, AttendeeSocialController.SocialAction action, rx.functions.Action0 callback, String label, String title, rx.subscriptions.CompositeSubscription subject) {
        return new SocialButtonResultCallback(controller, view, flag, action, callback, label, title, subject);
    }

    @Override
    public void call(Object object) {
        // The emitted Boolean is appended after the seven captured values; a non-Boolean item
        // fails the cast.
        controller._lambda$setupSocialButton$16(view, flag, action, callback, label, title, subject, (Boolean) object);
    }
}
