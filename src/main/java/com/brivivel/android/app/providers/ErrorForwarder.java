package com.brivivel.android.app.providers;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Pushes errors from one stream into a subject so that subject's subscribers receive them as
 * items.
 */
final class ErrorForwarder implements rx.c.b_2 {
    private final rx.h.c_2 subject;

    private ErrorForwarder(rx.h.c_2 subject) {
        this.subject = subject;
    }

    public static rx.c.b_2 create(rx.h.c_2 subject) {
        return new ErrorForwarder(subject);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object error) {
        // Errors are passed to the subject's a method rather than ending it; a non-Throwable value
        // fails the cast first.
        subject.a((Object) (Throwable) error);
    }
}
