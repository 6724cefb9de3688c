package com.brivivel.android.app.model.timeline.custom;

import com.brivivel.android.app.model.timeline.TimeLineItem;

import java.util.Date;

/**
 * The timeline card that invites a visitor to log in, placed at the given time.
 */
public class LoginTimelineItem implements TimeLineItem {
    /**
     * A fixed id, so two login cards would share one id.
     */
    public static final String ID = "login";

    private final Date timeStamp;

    /**
     * The time decides where the card falls in the newest-first list.
     */
    public LoginTimelineItem(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public Date getTimeStamp() {
        return timeStamp;
    }

    @Override
    public EntryType getTimeLineType() {
        return EntryType.LOGIN;
    }
}
