/*
 * Click handler bound to one FailedAction; a click passes that action and the clicked View to the
 * static TimeLineFragment.cancelFailedPost, so the listener holds no fragment reference.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import com.brivivel.android.app.providers.timeline.FailedAction;


final class FailedActionClickListener implements View.OnClickListener {
    private final FailedAction action;

    private FailedActionClickListener(FailedAction action) {
        this.action = action;
    }

    public static View.OnClickListener of(FailedAction action) {
        return new FailedActionClickListener(action);
    }

    @Override
    public void onClick(View view) {
        TimeLineFragment.cancelFailedPost(action, view);
    }
}
