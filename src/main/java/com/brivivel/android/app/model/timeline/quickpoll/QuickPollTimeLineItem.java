package com.brivivel.android.app.model.timeline.quickpoll;

import com.brivivel.android.app.model.timeline.TimeLineItem;

import java.util.Date;

/**
 * A quick poll in the timeline: the question until the attendee votes, then the results when the
 * poll is public; otherwise a thanks card for a minute after the vote, and nothing after that.
 */
public class QuickPollTimeLineItem implements TimeLineItem {
    static final long THANKS_SHOWN_FOR_MS = 60 * 1000;

    public QuickPollEntry entry;

    @Override
    public String getId() {
        return entry.id;
    }

    @Override
    public Date getTimeStamp() {
        return entry.createdAt;
    }

    @Override
    public EntryType getTimeLineType() {
        // This depends on the current time, so a private poll's card turns from thanks to hidden
        // with no data change. For example, voted at t: thanks at t+59 s, hidden at t+60 s.
        if (entry.voted == 0) {
            return EntryType.QUICK_POLL_QUESTION;
        } else if (entry.isPublic) {
            return EntryType.QUICK_POLL_RESULT;
        } else if (entry.votedAt != null
                && System.currentTimeMillis() - entry.votedAt < THANKS_SHOWN_FOR_MS) {
            return EntryType.QUICK_POLL_THANKS;
        } else {
            return EntryType.QUICK_POLL_HIDDEN;
        }
    }
}
