package com.brivivel.android.app.providers.timeline;

import rx.functions.Action0;

/**
 * A post, photo or edit the server did not take, as the timeline shows it: the message to show,
 * and what retrying or dropping it does. T is the kind of item that failed.
 */
public class FailedAction<T> {
    /**
     * All three fields are final, so a different message or different actions need a new
     * FailedAction.
     */
    public final String text;
    public final Action0 retry;
    public final Action0 cancel;

    public FailedAction(String text, Action0 retry, Action0 cancel) {
        this.text = text;
        this.retry = retry;
        this.cancel = cancel;
    }
}
