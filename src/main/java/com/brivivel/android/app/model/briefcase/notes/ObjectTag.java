/*
 * Tags a note with one object of an event and keeps the id of that event.
 */
package com.brivivel.android.app.model.briefcase.notes;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A note tag that points at one object of an event. The object's class is kept beside it, in
 * "objectType": "session", "speaker", "sponsor", "exhibitor", "place" or "attendee".
 */
public class ObjectTag extends NoteTag {
    public static final String OBJECT = "object";

    /**
     * Fixed type name that NoteTag's type handling matches to choose this class.
     */
    public final String type = OBJECT;

    public String event;

    /**
     * EXTERNAL_PROPERTY puts the type name in objectType, beside object, not inside the object's
     * own JSON. Reading maps that name back to one of the six listed classes; for example,
     * objectType "place" gives a Place.
     */
    @JsonSubTypes({
            @JsonSubTypes.Type(name = "session", value = Session.class),
            @JsonSubTypes.Type(name = "speaker", value = Speaker.class),
            @JsonSubTypes.Type(name = "sponsor", value = Sponsor.class),
            @JsonSubTypes.Type(name = "exhibitor", value = Exhibitor.class),
            @JsonSubTypes.Type(name = "place", value = Place.class),
            @JsonSubTypes.Type(name = "attendee", value = Attendee.class)
    })
    @JsonTypeInfo(
            use = JsonTypeInfo.Id.NAME,
            include = JsonTypeInfo.As.EXTERNAL_PROPERTY,
            property = "objectType"
    )
    public Taggable object;

    /**
     * No-argument constructor that Jackson uses to create the tag when reading JSON.
     */
    protected ObjectTag() {}

    public ObjectTag(String event, Taggable object) {
        this.event = event;
        this.object = object;
    }
}
