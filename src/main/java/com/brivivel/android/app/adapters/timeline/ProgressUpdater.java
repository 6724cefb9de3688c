/*
 * RxJava callback that sets the captured ProgressWheel's progress to each emitted Integer.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.widget.ProgressWheel;

import rx.functions.Action1;

final class ProgressUpdater implements Action1 {
    private final ProgressWheel wheel;

    private ProgressUpdater(ProgressWheel wheel) {
        this.wheel = wheel;
    }

    public static Action1 create(ProgressWheel wheel) {
        return new ProgressUpdater(wheel);
    }

    @Override
    public void call(Object object) {
        // Unboxing needs a non-null Integer. Null throws NullPointerException, and any other type
        // throws ClassCastException.
        wheel.setProgress(((Integer)object).intValue());
    }
}
