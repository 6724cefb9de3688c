/*
 * Hands each emitted android.util.Pair, with a callback and an activity captured at creation, to
 * FlowUtils._lambda$loginedAction$2.
 */
package com.brivivel.android.app.utils;

import android.util.Pair;

import com.brivivel.android.app.activities.base.BaseAppActivity;

import rx.functions.Action1;

final class LoginedPairAction implements Action1 {
    /**
     * The callback is never invoked in this class; it is only passed on for FlowUtils to use.
     */
    private final Action1 callback;
    private final BaseAppActivity activity;

    private LoginedPairAction(Action1 callback, BaseAppActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    public static Action1 of(Action1 callback, BaseAppActivity activity) {
        return new LoginedPairAction(callback, activity);
    }

    @Override
    public void call(Object pair) {
        // Arguments go callback, activity, pair; the pair's contents are not checked here, only
        // its type by the cast.
        FlowUtils._lambda$loginedAction$2(callback, activity, (Pair) pair);
    }
}
