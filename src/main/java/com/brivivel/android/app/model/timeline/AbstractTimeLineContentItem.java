package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.AttendeeActivityItem;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Date;

/**
 * A post, a photo or a group of photos in the timeline ("timeline.fetch"). Each subclass's
 * "type" field picks the class: "post", "photo" or "photoGroup". status is set while an item made on this
 * device is being sent.
 */
@JsonSubTypes({
        // These names must equal each subclass's type constant (POST, PHOTO, PHOTO_GROUP), because
        // that field is what writes "type" out.
        @JsonSubTypes.Type(name = "post", value = TimeLinePost.class),
        @JsonSubTypes.Type(name = "photo", value = TimeLinePhoto.class),
        @JsonSubTypes.Type(name = "photoGroup", value = TimeLineDisplayGroup.class)
})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type"
)
public abstract class AbstractTimeLineContentItem implements TimeLineItem, AttendeeActivityItem {
    public String id;
    // Set only while an item made on this device is being sent.
    public SendingStatus status;

    @Override
    public String getId() {
        return id;
    }

    // the content shown for the item
    @JsonIgnore
    public abstract AbstractTimeLineContentEntry getContent();

    @Override
    public Date getTimeStamp() {
        // Needs a non-null getContent(). The time stamp is the content's creation time, and it
        // orders the list.
        return getContent().createdAt;
    }
}
