package com.brivivel.android.app.fragments.guide;

import java.util.List;

/**
 * Forwards each emitted List to the fragment's static handler together with the subject captured
 * when this action was made.
 */
final class TwitterListAction implements rx.c.b_2 {
    private final rx.h.b_2 subject;

    private TwitterListAction(rx.h.b_2 subject) {
        this.subject = subject;
    }

    public static rx.c.b_2 of(rx.h.b_2 subject) {
        return new TwitterListAction(subject);
    }

    @Override
    public void call(Object o) {
        TwitterQueryFragment._lambda$null$7(subject, (List) o);
    }
}
