/*
 * Keeps a Session's id and a copy of its track ids, so the schedule filter screen can count
 * matches without whole sessions, and moves both through a Parcel in the order id, then track ids.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.features.items.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * The part of a Session the schedule filter screen needs to count matches: its id and track ids.
 */
public class StrippedSession implements Parcelable {

    public String id;
    public List<String> trackIds = new ArrayList<>();

    public StrippedSession(Session session) {
        id = session.id;
        // A null track list becomes an empty one, which ScheduleFilterData.check treats as the
        // Track.ID_NONE track.
        if (session.track != null) {
            trackIds.addAll(session.track);
        }
    }

    protected StrippedSession(Parcel in) {
        id = in.readString();
        // Must read in the same order writeToParcel writes: id, then the track id list.
        in.readStringList(trackIds);
    }

    public static final Creator<StrippedSession> CREATOR = new Creator<StrippedSession>() {
        @Override
        public StrippedSession createFromParcel(Parcel in) {
            return new StrippedSession(in);
        }

        @Override
        public StrippedSession[] newArray(int size) {
            return new StrippedSession[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeStringList(trackIds);
    }
}
