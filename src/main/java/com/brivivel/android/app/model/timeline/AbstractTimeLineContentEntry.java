package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Date;
import java.util.List;

/**
 * The content of a post or photo: its owner, state and counters. Each subclass's "type" field
 * picks the class: "post" or "photo".
 */
@JsonSubTypes({
        // With EXISTING_PROPERTY, Jackson picks the class from the JSON "type" and writes no extra
        // id; each subclass's own type field supplies it. A new subclass needs both an entry here
        // and such a field.
        @JsonSubTypes.Type(name = "post", value = TimeLinePostContentEntry.class),
        @JsonSubTypes.Type(name = "photo", value = TimeLinePhotoContentEntry.class)
})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type"
)
public abstract class AbstractTimeLineContentEntry {
    public String id;
    public String rev;
    public Attendee owner;
    public Date createdAt;
    public Date updatedAt;
    public List<Attachment> attachments;
    public Hidden hidden;
    // likes and replies are counts; isLiked and isReplied tell whether the current attendee did
    public int likes;
    public int replies;
    public boolean isLiked;
    public boolean isReplied;
}
