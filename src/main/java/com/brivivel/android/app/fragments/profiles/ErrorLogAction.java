/*
 * Stateless RxJava Action1 shared as one instance; each emitted Throwable goes to
 * AttendeeInfoController._lambda$null$4.
 */
package com.brivivel.android.app.fragments.profiles;

final class ErrorLogAction implements rx.functions.Action1 {

    private final static ErrorLogAction instance = new ErrorLogAction();

    private ErrorLogAction() {
    }

    static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object errorThrowable) {
        AttendeeInfoController._lambda$null$4((Throwable) errorThrowable);
    }
}
