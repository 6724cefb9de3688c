/*
 * The attendee stream and the is-me flag stream that AttendeeProfileFragment exposes to its
 * controllers.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.Observable;

public interface AttendeeProfileHost {
    Observable<Attendee> getAttendeeObservable();
    Observable<Boolean> isMe();
}
