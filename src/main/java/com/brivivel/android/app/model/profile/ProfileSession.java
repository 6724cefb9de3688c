/*
 * Describes one logged-in device of the profile and carries it through Parcels. The boolean and
 * the nullable time stamp need their own encodings, so the writer and the private constructor must
 * agree on both the order of fields and the way each is encoded.
 */
package com.brivivel.android.app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device logged into the profile: token identifies the login, current marks this device, and
 * latestActivity is the time of its last request, in epoch milliseconds.
 */
public class ProfileSession implements Parcelable {
    public String token;
    public String name;
    public String platform;
    public boolean current;
    /**
     * A boxed Long, so an unknown activity time can be null.
     */
    public Long latestActivity;

    public ProfileSession() {}

    public static final Creator<ProfileSession> CREATOR = new Creator<ProfileSession>() {
        @Override
        public ProfileSession createFromParcel(Parcel source) {
            return new ProfileSession(source);
        }

        @Override
        public ProfileSession[] newArray(int size) {
            return new ProfileSession[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(name);
        dest.writeString(platform);
        // Parcel has no plain boolean write here, so the flag goes out as one byte, 1 or 0; the
        // reader treats only 1 as true.
        dest.writeByte((byte) (current ? 1 : 0));
        // writeValue tags the value with its type, so a null time stamp survives, which writeLong
        // could not carry.
        dest.writeValue(latestActivity);
    }

    private ProfileSession(Parcel in) {
        token = in.readString();
        name = in.readString();
        platform = in.readString();
        current = in.readByte() == 1;
        // readValue returns an Object, so it is cast back to Long; a written null comes back as
        // null.
        latestActivity = (Long) in.readValue(Long.class.getClassLoader());
    }
}
