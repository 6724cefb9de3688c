/*
 * Func1 holding an untyped value, next, fixed at creation; each call passes it, together with the
 * argument cast to Long, to TimeLineAgregator._lambda$null$27.
 */
package com.brivivel.android.app.providers.timeline;

import rx.functions.Func1;

final class LongKeyFunc implements Func1 {
    private final Object next;

    private LongKeyFunc(Object next) {
        this.next = next;
    }

    public static Func1 create(Object next) {
        return new LongKeyFunc(next);
    }

    @Override
    public Object call(Object key) {
        return TimeLineAgregator._lambda$null$27(next, (Long) key);
    }
}
