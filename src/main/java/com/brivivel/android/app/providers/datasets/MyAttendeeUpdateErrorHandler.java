/*
 * Wraps MyAttendeeDataset.handleUpdateError as a Func1 from Throwable to an Observable of
 * Attendee. That is the form onErrorResumeNext takes, so a failed attendee update continues with
 * the stream it returns.
 */
package com.brivivel.android.app.providers.datasets;

import rx.Observable;
import rx.functions.Func1;
import com.brivivel.android.app.model.attendee.Attendee;

final class MyAttendeeUpdateErrorHandler implements Func1<Throwable, Observable<Attendee>> {
    /**
     * Stateless, so one instance is shared by every caller.
     */
    private final static MyAttendeeUpdateErrorHandler instance = new MyAttendeeUpdateErrorHandler();

    private MyAttendeeUpdateErrorHandler() {
    }

    public static Func1<Throwable, Observable<Attendee>> getInstance() {
        return instance;
    }

    @Override
    public Observable<Attendee> call(Throwable throwable) {
        return MyAttendeeDataset.handleUpdateError(throwable);
    }
}
