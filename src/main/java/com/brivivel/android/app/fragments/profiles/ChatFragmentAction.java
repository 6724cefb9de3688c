/*
 * Wraps a BaseAppActivity as an RxJava Action1 that hands each emitted ChatFragment, with that
 * activity, to AttendeeInfoController._lambda$null$3.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.ChatFragment;

final class ChatFragmentAction implements rx.functions.Action1 {

    private final BaseAppActivity activity;

    private ChatFragmentAction(BaseAppActivity activity) {
        this.activity = activity;
    }

    static rx.functions.Action1 create(BaseAppActivity activity) {
        return new ChatFragmentAction(activity);
    }

    @Override
    public void call(Object fragmentBundle) {
        // A value that is not a ChatFragment makes this cast throw ClassCastException inside the
        // subscriber.
        AttendeeInfoController._lambda$null$3(activity, (ChatFragment) fragmentBundle);
    }
}
