/*
 * ValueAnimator update listener that, on every animation frame, calls the AttendeeInfoController's
 * _lambda$showMoreClick$30 with the running animator.
 */
package com.brivivel.android.app.fragments.profiles;

import android.animation.ValueAnimator;

final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final AttendeeInfoController controller;

    private ProgressAnimatorListener(AttendeeInfoController controller) {
        this.controller = controller;
    }

    public static ValueAnimator.AnimatorUpdateListener create(AttendeeInfoController controller) {
        return new ProgressAnimatorListener(controller);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator is passed whole, so the callee can read its current animated value or
        // fraction for this frame.
        controller._lambda$showMoreClick$30(valueAnimator);
    }
}
