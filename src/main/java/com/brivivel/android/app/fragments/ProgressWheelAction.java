/*
 * Rx action that sets the captured ProgressWheel's progress to each emitted value; that value must
 * be an Integer, or the cast throws ClassCastException.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.widget.ProgressWheel;

import rx.functions.Action1;

final class ProgressWheelAction implements Action1 {
    private final ProgressWheel progressWheel;

    private ProgressWheelAction(ProgressWheel progressWheel) {
        this.progressWheel = progressWheel;
    }

    public static Action1 create(ProgressWheel progressWheel) {
        return new ProgressWheelAction(progressWheel);
    }

    @Override
    public void call(Object p1) {
        progressWheel.setProgress((Integer) p1);
    }
}
