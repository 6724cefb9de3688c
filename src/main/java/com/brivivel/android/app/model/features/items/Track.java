/*
 * Names a schedule track by id and title and carries it through Parcels as two strings; none()
 * builds the placeholder track for sessions without one, using ID_NONE and a localized title.
 */
package com.brivivel.android.app.model.features.items;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.R;

/**
 * A track of a multi-track schedule.
 */
public class Track implements Parcelable {
    /**
     * A fixed marker id, so the placeholder track can be recognised by id rather than by its
     * localized title.
     */
    public static final String ID_NONE = "id_none";

    public String id;
    public String title;

    public Track() {}

    public Track(String id, String title) {
        this.id = id;
        this.title = title;
    }

    // The track of sessions that have none.
    public static Track none(Context context) {
        return new Track(ID_NONE, context.getString(R.string.no_track));
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString becomes id and the
            // second title, matching writeToParcel.
            return new Track(source.readString(), source.readString());
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // Order must match createFromParcel: id, then title.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
    }
}
