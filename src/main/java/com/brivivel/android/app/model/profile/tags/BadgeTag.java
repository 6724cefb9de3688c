package com.brivivel.android.app.model.profile.tags;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.Hidden;

import java.util.Date;

/**
 * A tag attendees can put on their badge ("badge.listTags"); addedAt is when it was put on.
 */
public class BadgeTag implements Parcelable {
    public String id;
    public String name;
    public Date createdAt;
    public Date addedAt;
    public Hidden hidden;

    public BadgeTag() {}

    /**
     * Lets Android rebuild BadgeTag objects and arrays from a Parcel.
     */
    public static final Creator<BadgeTag> CREATOR = new Creator<BadgeTag>() {
        @Override
        public BadgeTag createFromParcel(Parcel source) {
            return new BadgeTag(source);
        }

        @Override
        public BadgeTag[] newArray(int size) {
            return new BadgeTag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the private Parcel constructor exactly; dates are written as
     * epoch milliseconds (-1 for none), hidden as its status and by (status -1 for none).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1);
        dest.writeLong(addedAt != null ? addedAt.getTime() : -1);
        // Three states in one int: -1 for no hidden, 1 for hidden, 0 for shown.
        dest.writeInt(hidden == null ? -1 : hidden.status ? 1 : 0);
        // Written even when hidden is null, so the reader's position stays aligned.
        dest.writeString(hidden != null ? hidden.by : null);
    }

    /**
     * Reads back in writeToParcel's order. A real date at exactly -1 ms epoch would come back as
     * null.
     */
    private BadgeTag(Parcel in) {
        id = in.readString();
        name = in.readString();
        long created = in.readLong();
        createdAt = created != -1 ? new Date(created) : null;
        long added = in.readLong();
        addedAt = added != -1 ? new Date(added) : null;
        int hiddenStatus = in.readInt();
        // Read before the status check because the writer always writes it.
        String hiddenBy = in.readString();
        if (hiddenStatus != -1) {
            hidden = new Hidden();
            hidden.status = hiddenStatus == 1;
            hidden.by = hiddenBy;
        }
    }
}
