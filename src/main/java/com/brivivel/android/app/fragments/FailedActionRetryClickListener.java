/*
 * Click handler bound to one FailedAction; a click hands that action and the clicked View to the
 * static TimeLineFragment.retryFailedPost, so the listener keeps no fragment reference.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import com.brivivel.android.app.providers.timeline.FailedAction;


final class FailedActionRetryClickListener implements View.OnClickListener {
    private final FailedAction action;

    private FailedActionRetryClickListener(FailedAction action) {
        this.action = action;
    }

    public static View.OnClickListener of(FailedAction action) {
        return new FailedActionRetryClickListener(action);
    }

    @Override
    public void onClick(View view) {
        TimeLineFragment.retryFailedPost(action, view);
    }
}
