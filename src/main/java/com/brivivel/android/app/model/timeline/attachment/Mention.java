package com.brivivel.android.app.model.timeline.attachment;

import android.os.Parcel;

/**
 * A mention of an attendee in a text: the characters from offset, length long, name the attendee.
 */
public class Mention extends Attachment {
    public static final String TYPE = "mention";

    public String attendee;
    public String name;
    public int offset;
    public int length;

    /**
     * Sets type so a new mention serializes and parcels as "mention".
     */
    public Mention() {
        type = TYPE;
    }

    public Mention(String attendee, String name, int offset, int length) {
        this();
        this.attendee = attendee;
        this.name = name;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Needed because Attachment.CREATOR would read back only the type.
     */
    public static final Creator<Mention> CREATOR = new Creator<Mention>() {
        @Override
        public Mention createFromParcel(Parcel source) {
            return new Mention(source);
        }

        @Override
        public Mention[] newArray(int size) {
            return new Mention[size];
        }
    };

    /**
     * Field order here must match the Parcel constructor exactly, after the base fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(attendee);
        dest.writeString(name);
        dest.writeInt(offset);
        dest.writeInt(length);
    }

    /**
     * super(in) must come first, because the base type was written first.
     */
    private Mention(Parcel in) {
        super(in);
        attendee = in.readString();
        name = in.readString();
        offset = in.readInt();
        length = in.readInt();
    }
}
