/*
 * RxJava callback that pairs one fixed TextView with each emitted Integer and passes both to
 * LeftMenuFragment._lambda$updateNotificationsMessagesCounters$45.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.widget.TextView;


final /* synthetic */ class LeftMenuCounterViewAction implements rx.functions.Action1 {
    private final TextView view;

    private LeftMenuCounterViewAction(TextView textView) {
        this.view = textView;
    }

    public static rx.functions.Action1 create(TextView textView) {
        return new LeftMenuCounterViewAction(textView);
    }

    @Override
    public void call(Object obj) {
        // If the emission is not an Integer, this cast throws ClassCastException before the
        // fragment method runs.
        LeftMenuFragment._lambda$updateNotificationsMessagesCounters$45(this.view, (Integer) obj);
    }
}
