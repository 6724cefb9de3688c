/*
 * Writes Profile fields to a Parcel and reads them back in the exact same order, since a Parcel
 * has no field names. Any change to one method must be mirrored in the other. Nullable non-string
 * values get a presence byte first (1 = present, 0 = null), and booleans travel as one byte each.
 */
package com.brivivel.android.app.model.profile;

import android.os.Parcel;

import com.brivivel.android.app.utils.parcelable.StringStringMapBagger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfileParcelablePlease {
    public static void writeToParcel(Profile object, Parcel dest, int flags) {
        dest.writeString(object.rev);
        new StringStringMapBagger().write(object.social, dest, flags);
        // Booleans go as 1 or 0; reading compares with 1, so any other byte reads as false.
        dest.writeByte((byte) (object.isBanned ? 1 : 0));
        dest.writeByte((byte) (object.isVerified ? 1 : 0));
        dest.writeString(object.id);
        // The flag byte lets a null date come back as null instead of epoch 0.
        dest.writeByte((byte) (object.createdAt != null ? 1 : 0));
        if (object.createdAt != null) dest.writeLong(object.createdAt.getTime());
        new StringStringMapBagger().write(object.settings, dest, flags);
        dest.writeString(object.inviteStatus);
        // Null and empty stay distinct: null writes only the 0 flag, while an empty list writes 1
        // and an empty list.
        dest.writeByte((byte) (object.activeSessions == null ? 0 : 1));
        if (object.activeSessions != null) dest.writeList(object.activeSessions);
    }

    public static void readFromParcel(Profile object, Parcel source) {
        object.rev = source.readString();
        object.social = new StringStringMapBagger().read(source);
        object.isBanned = source.readByte() == 1;
        object.isVerified = source.readByte() == 1;
        object.id = source.readString();
        // Consumes the date's long only when the flag says one was written; otherwise the next
        // read would be shifted.
        boolean createDate = source.readByte() == 1;
        if (createDate) {
            long date = source.readLong();
            object.createdAt = new Date(date);
        } else {
            object.createdAt = null;
        }
        object.settings = new StringStringMapBagger().read(source);
        object.inviteStatus = source.readString();
        boolean hasActiveSessions = source.readByte() == 1;
        if (hasActiveSessions) {
            List<ProfileSession> sessions = new ArrayList<>();
            // ProfileSession's class loader is passed so the list elements can be recreated.
            source.readList(sessions, ProfileSession.class.getClassLoader());
            object.activeSessions = sessions;
        } else {
            object.activeSessions = null;
        }
    }
}
