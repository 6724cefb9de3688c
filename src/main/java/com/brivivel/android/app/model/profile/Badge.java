/*
 * Holds a badge's id, revision and attributes, and parcels them as two strings followed by the
 * attributes as a nested Parcelable read back in the same order.
 */
package com.brivivel.android.app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The attendee's badge: how the attendee is shown to others in one event.
 */
public class Badge implements Parcelable {
    public String id;
    public String rev;
    public BadgeAttributes attrs;

    public Badge() {}

    public static final Creator<Badge> CREATOR = new Creator<Badge>() {
        @Override
        public Badge createFromParcel(Parcel source) {
            return new Badge(source);
        }

        @Override
        public Badge[] newArray(int size) {
            return new Badge[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(rev);
        // writeParcelable also records the class of the value, so a null attrs comes back as null.
        dest.writeParcelable(attrs, flags);
    }

    private Badge(Parcel in) {
        id = in.readString();
        rev = in.readString();
        // BadgeAttributes' class loader is passed so readParcelable can find that class when
        // unparceling.
        attrs = in.readParcelable(BadgeAttributes.class.getClassLoader());
    }
}
