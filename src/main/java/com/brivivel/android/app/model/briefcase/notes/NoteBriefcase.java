/*
 * Models a user note stored in the briefcase, keyed by a random "note:" id and tied to an event
 * and one object tag. NoteAttrs reduces whatever tags arrive from JSON to at most one ObjectTag,
 * and getItemId reads the object id from that tag.
 */
package com.brivivel.android.app.model.briefcase.notes;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class NoteBriefcase extends FeatureItemBriefcase<NoteBriefcase.NoteAttrs> {
    public static final String NOTE = "note";

    public final String type = NOTE;


    protected NoteBriefcase() {}

    public NoteBriefcase(String event, String text, ObjectTag tag, boolean active) {
        // A new note gets a fresh UUID-based id, and its tag is also the only entry in tags.
        super("note:" + UUID.randomUUID().toString(), new NoteAttrs(event, text, tag, Collections.<NoteTag>singletonList(tag)), active);
    }

    @Override
    public String getEvent() {
        return attrs.event;
    }

    @Override
    public String getItemId() {
        return Utils.nullSafe(() -> attrs.tag.object.getId());
    }

    public static class NoteAttrs {
        public String event;
        public String text;
        public ObjectTag tag;
        public List<NoteTag> tags;

        @JsonCreator
        public NoteAttrs(@JsonProperty("event") String event,
                         @JsonProperty("text") String text,
                         @JsonProperty("tag") ObjectTag tag,
                         @JsonProperty("tags") List<NoteTag> tags) {
            this.event = event;
            this.text = text;
            this.tags = Utils.emptyIfNull(tags);

            if (tag != null) {
                // if there is a tag in json or we are creating a new note
                this.tag = tag;
                this.tags = Collections.<NoteTag>singletonList(tag);
            } else {
                // use the last tag with an 'object'
                for (NoteTag noteTag : this.tags) {
                    if (noteTag instanceof ObjectTag) {
                        this.tag = (ObjectTag) noteTag;
                        this.tags = Collections.singletonList(noteTag);
                    }
                }
            }
        }
    }
}
