package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimelineDetails;

import java.util.Date;

/**
 * A story about someone's post or photo: entry.object (a like or a reply) was made on entry.target.
 */
public abstract class AbstractStory extends Notification implements TimeLineItem {
    public static final String VERB_LIKE = "like";

    public StoryEntry entry;

    public static class StoryEntry {
        // "like", "reply" or "mention"
        public String verb;
        public TimelineDetails.LikeOrReply object;
        public AbstractTimeLineContentEntry target;
    }

    @Override
    public Date getTimeStamp() {
        return createdAt;
    }

    @Override
    public EntryType getTimeLineType() {
        return VERB_LIKE.equals(entry.verb) ? EntryType.LIKE_STORY : EntryType.REPLY_STORY;
    }
}
