/*
 * Action that passes each emitted List, together with the captured BehaviorSubject, to the static
 * TwitterQueryFragment.updateMaxId.
 */
package com.brivivel.android.app.fragments.guide;

import java.util.List;

final class TwitterListAction implements rx.functions.Action1 {
    /**
     * The same subject object is used on every call, so any change updateMaxId makes to it is seen
     * by every other holder of that subject.
     */
    private final rx.subjects.BehaviorSubject subject;

    private TwitterListAction(rx.subjects.BehaviorSubject subject) {
        this.subject = subject;
    }

    public static rx.functions.Action1 of(rx.subjects.BehaviorSubject subject) {
        return new TwitterListAction(subject);
    }

    @Override
    public void call(Object o) {
        TwitterQueryFragment.updateMaxId(subject, (List) o);
    }
}
