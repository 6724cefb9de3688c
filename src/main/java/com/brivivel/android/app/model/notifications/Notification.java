package com.brivivel.android.app.model.notifications;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.attendee.LikeStory;
import com.brivivel.android.app.model.attendee.MentionStory;
import com.brivivel.android.app.model.attendee.ReplyStory;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Date;

/**
 * An entry of the notification center ("notify.fetch"). Each subclass's "type" field picks the
 * class: "like", "reply" or "mention".
 */
@JsonSubTypes({
        // With EXISTING_PROPERTY, Jackson reads "type" to choose the subclass but does not write
        // it. Each subclass must hold that field itself.
        @JsonSubTypes.Type(name = "like", value = LikeStory.class),
        @JsonSubTypes.Type(name = "reply", value = ReplyStory.class),
        @JsonSubTypes.Type(name = "mention", value = MentionStory.class)
})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type"
)
public abstract class Notification implements Identifiable {
    public String id;
    // id of the event the notification belongs to
    public String event;
    public Date createdAt;

    @Override
    public String getId() {
        return id;
    }

    public String getEvent() {
        return event;
    }
}
