package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.attachment.Attachment;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A post or photo with its likes and replies ("content.post.fetchThread",
 * "content.photo.fetchThread"). attrs holds the content's attributes: "text" of a post; "title"
 * and "url" of a photo.
 */
public class TimelineDetails {
    public String id;
    public String rev;
    public Attendee owner;
    public Date createdAt;
    /**
     * The keys depend on the content kind, so a key may be missing.
     */
    public Map<String, String> attrs;
    public List<Attachment> attachments;
    /**
     * Here likes and replies are full lists; the timeline entry carries only counts.
     */
    public List<Like> likes;
    public List<Reply> replies;
    /**
     * Whether the current attendee liked or replied.
     */
    public boolean isLiked;
    public boolean isReplied;
    public Hidden hidden;

    /**
     * What a story is about: a like or a reply.
     */
    public static class LikeOrReply {
        public String id;
        public Date createdAt;
    }

    public static class Like extends LikeOrReply {
        public String ownerId;
        public Attendee owner;
        public Hidden hidden;
    }

    public static class Reply extends LikeOrReply {
        public String rev;
        public String ownerId;
        public Attendee owner;
        public String text;
        public Hidden hidden;
    }
}
