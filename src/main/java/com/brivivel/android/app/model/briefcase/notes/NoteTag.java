package com.brivivel.android.app.model.briefcase.notes;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A tag of a note. Each subclass's "type" field picks the class: "object" for a tag that points
 * at a guide item or an attendee; unknown types are read as null.
 */
@JsonSubTypes({
        // Jackson writes no type id for EXISTING_PROPERTY, so each subclass's own "type" field
        // must equal its name registered here.
        @JsonSubTypes.Type(name = ObjectTag.OBJECT, value = ObjectTag.class)
})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        defaultImpl = Void.class
)
public abstract class NoteTag {
}
