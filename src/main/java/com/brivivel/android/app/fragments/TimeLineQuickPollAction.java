/*
 * Consumer for QuickPollTimeLineItem values that passes each one to the fragment's
 * reportQuickPoll. Create ties a new instance to the given TimeLineFragment and returns it as an
 * Action1.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import rx.functions.Action1;

final class TimeLineQuickPollAction implements Action1<QuickPollTimeLineItem> {

    private final TimeLineFragment fragment;

    private TimeLineQuickPollAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(QuickPollTimeLineItem item) {
        fragment.reportQuickPoll(item);
    }

    public static Action1<QuickPollTimeLineItem> create(TimeLineFragment fragment) {
        return new TimeLineQuickPollAction(fragment);
    }

}
