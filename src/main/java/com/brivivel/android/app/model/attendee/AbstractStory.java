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
        @com.fasterxml.jackson.databind.annotation.JsonDeserialize(using = LikeOrReplyDeserializer.class)
        public TimelineDetails.LikeOrReply object;
        public AbstractTimeLineContentEntry target;
    }

    /**
     * The object carries no type: a reply is the one with a text, anything else is a like.
     */
    static class LikeOrReplyDeserializer extends com.fasterxml.jackson.databind.JsonDeserializer<TimelineDetails.LikeOrReply> {
        @Override
        public TimelineDetails.LikeOrReply deserialize(com.fasterxml.jackson.core.JsonParser parser,
                com.fasterxml.jackson.databind.DeserializationContext context) throws java.io.IOException {
            // The whole object is read as a tree first, so its keys can be checked before a class
            // is chosen.
            com.fasterxml.jackson.databind.JsonNode node = parser.readValueAsTree();
            Class<? extends TimelineDetails.LikeOrReply> type =
                    node.has("text") ? TimelineDetails.Reply.class : TimelineDetails.Like.class;
            // treeToValue uses the parser's own codec, so the outer mapper's settings apply here
            // too.
            return parser.getCodec().treeToValue(node, type);
        }
    }

    @Override
    public Date getTimeStamp() {
        return createdAt;
    }

    @Override
    public EntryType getTimeLineType() {
        // entry must be non-null. Only "like" gives LIKE_STORY; "reply", "mention" and any other
        // verb give REPLY_STORY.
        return VERB_LIKE.equals(entry.verb) ? EntryType.LIKE_STORY : EntryType.REPLY_STORY;
    }
}
