package com.brivivel.android.app.model.briefcase;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * One record of the attendee's briefcase: the personal state (bookmarks, notes, read markers,
 * hides, ratings) kept locally and synced with the server ("briefcase.sync"/"briefcase.save").
 * Each subclass's "type" field picks the class; unknown types are read as null.
 * A deleted record stays in the list with hidden.status set.
 */
@JsonSubTypes({
        @JsonSubTypes.Type(name = NoteBriefcase.NOTE, value = NoteBriefcase.class),
        @JsonSubTypes.Type(name = ScheduleBriefcase.SCHEDULE, value = ScheduleBriefcase.class),
        @JsonSubTypes.Type(name = FollowBriefcase.FOLLOW, value = FollowBriefcase.class),
        @JsonSubTypes.Type(name = RatingBriefcase.RATING, value = RatingBriefcase.class),
        @JsonSubTypes.Type(name = ChatReadBriefcase.CHAT_READ, value = ChatReadBriefcase.class),
        @JsonSubTypes.Type(name = ChatClearBriefcase.CHAT_CLEAR, value = ChatClearBriefcase.class),
        @JsonSubTypes.Type(name = ContentHideBriefcase.CONTENT_HIDE, value = ContentHideBriefcase.class),
        @JsonSubTypes.Type(name = AdsHideBriefcase.ADS_HIDE, value = AdsHideBriefcase.class),
        @JsonSubTypes.Type(name = NotificationReadBriefcase.NOTIFICATION_READ, value = NotificationReadBriefcase.class),
        @JsonSubTypes.Type(name = NotificationClearBriefcase.NOTIFICATION_CLEAR, value = NotificationClearBriefcase.class)
})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        defaultImpl = Void.class
)
public abstract class Briefcase implements Identifiable {
    // Each subclass starts the id with its own type name, for example "follow:" plus the target
    // id, so a target has at most one record of each type.
    public String id;
    // empty until the server has stored this record
    public String rev;
    // last local change, in milliseconds; the newer of a local and a remote copy wins
    public long timestamp;
    // Every instance gets its own Hidden object, so changing one record's status never affects
    // another record.
    public Hidden hidden = Hidden.shown();

    // Leaves id null and timestamp at 0; only the id constructor stamps the current time.
    protected Briefcase() {}

    protected Briefcase(String id) {
        this.id = id;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public String getId() {
        return id;
    }
}
