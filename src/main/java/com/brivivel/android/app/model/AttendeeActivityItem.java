package com.brivivel.android.app.model;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * One item of an attendee's activity ("activity.fetch"): the attendee's own timeline content. The
 * "type" field picks the class, with the same names the timeline uses.
 */
@JsonSubTypes({
        // The type names must equal the server's "type" values exactly. No defaultImpl is set, and
        // visible is left false, so the type value is not passed on into the item.
        @JsonSubTypes.Type(name = "post", value = TimeLinePost.class),
        @JsonSubTypes.Type(name = "photo", value = TimeLinePhoto.class),
        @JsonSubTypes.Type(name = "photoGroup", value = TimeLineDisplayGroup.class)
})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type"
)
public interface AttendeeActivityItem extends Identifiable {
}
