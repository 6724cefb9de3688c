package com.brivivel.android.app.model.timeline.recent;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.TimeLineItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The "people joined" card at the top of the timeline: items are the attendees who joined
 * recently, one page each; allAttendees are a few other attendees shown on the last page.
 */
public class RecentAttendeeItem implements TimeLineItem {
    public static final String ID = "recent_attendees";

    private final List<Attendee> items;
    private final List<Attendee> allAttendees;
    private final Date timeStamp = new Date();

    /**
     * items may hold a subtype of Attendee; the copy widens it to List<Attendee>.
     */
    public RecentAttendeeItem(List<? extends Attendee> items, List<Attendee> allAttendees) {
        // Copied, so later changes to the caller's list don't change the pages. allAttendees is
        // kept as given.
        this.items = new ArrayList<>(items);
        this.allAttendees = allAttendees;
    }

    public List<Attendee> getItems() {
        return items;
    }

    public List<Attendee> getAllAttendees() {
        return allAttendees;
    }

    @Override
    public String getId() {
        return ID;
    }

    // made when the timeline is built, so it goes first
    @Override
    public Date getTimeStamp() {
        return timeStamp;
    }

    @Override
    public EntryType getTimeLineType() {
        return EntryType.RECENT_ATTENDEES;
    }
}
