package com.brivivel.android.app.model.events;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.Attendee;

/**
 * An event of the hub as seen by the current profile ("event.list"): attended tells whether the
 * profile has an attendee in it (then attendee is that attendee), access whether it may enter.
 */
public class Event {
    public String id;
    public boolean access;
    public boolean attended;
    /**
     * Nothing here ties attended to attendee, so check attended before using this.
     */
    public Attendee attendee;
    public Hidden hidden;
}
