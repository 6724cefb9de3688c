/*
 * Turns errors into ordinary items by pushing each one to a PublishSubject via onNext, so the
 * subject keeps emitting rather than ending with onError.
 */
package com.brivivel.android.app.providers;


final class ErrorForwarder implements rx.functions.Action1 {
    private final rx.subjects.PublishSubject subject;

    private ErrorForwarder(rx.subjects.PublishSubject subject) {
        this.subject = subject;
    }

    public static rx.functions.Action1 create(rx.subjects.PublishSubject subject) {
        return new ErrorForwarder(subject);
    }

    @Override
    public void call(Object error) {
        // The Throwable cast rejects non-Throwable input with ClassCastException, while null
        // passes.
        subject.onNext((Object) (Throwable) error);
    }
}
