/*
 * Parcelable base class for timeline attachments that Jackson deserializes by their "type"
 * property. It carries only that type string through a Parcel, and subclasses such as Mention
 * append their own fields after it.
 */
package com.brivivel.android.app.model.timeline.attachment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Something attached to a post or photo text. type picks the class: "mention"; attachments of
 * other types are kept as plain attachments.
 */
@JsonSubTypes({
        @JsonSubTypes.Type(name = Mention.TYPE, value = Mention.class)
})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        visible = true,
        defaultImpl = Attachment.class
)
public class Attachment implements Parcelable {
    // Jackson fills this field and also uses it to choose the subclass, because the type id is an
    // existing, visible property.
    public String type;

    public Attachment() {}

    // Subclasses call this first from their own Parcel constructors, so the base field is always
    // read before theirs.
    protected Attachment(Parcel in) {
        type = in.readString();
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel source) {
            return new Attachment(source);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first, in step with the Parcel constructor; Mention writes its fields after this
        // call, so this order must not change.
        dest.writeString(type);
    }
}
