/*
 * Holds one schedule session as parsed, plus values filled in after parsing. The zone and the
 * resolved Track objects carry JsonIgnore, so Jackson never reads them. Search looks in title and
 * description, hasTracks checks the raw track ids, and getTrackList returns the resolved tracks or
 * a single "none" track. The whole session, including files, zone and resolved tracks, can go
 * through a Parcel, with writeToParcel and the private constructor mirroring each other.
 */
package com.brivivel.android.app.model.features.items;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.HasPriority;
import com.fasterxml.jackson.annotation.JsonIgnore;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A session of a schedule. startTime and endTime are local times of the schedule's time zone
 * (zoneId); track holds the ids of the session's tracks. featureId, featureName, zoneId and the
 * track list are set by the ScheduleFeature after parsing.
 */
public class Session implements Identifiable, GuideItem, Bookmarkable, Taggable, SearchableItem,
        HasPriority, Parcelable {
    public static final String TYPE = "session";

    public String id;
    public String type = TYPE;
    public String featureId;
    public String featureName;
    public String title;
    public String description;
    public LocalDateTime startTime;
    public LocalDateTime endTime;
    /**
     * Track ids as parsed; the matching Track objects are held separately in trackList.
     */
    public List<String> track;
    public List<SessionFile> files;
    public int priority;

    @JsonIgnore
    public ZoneId zoneId;

    /**
     * Starts as an empty list, so getTrackList works even when setTrackList is never called.
     */
    @JsonIgnore
    private List<Track> trackList = Collections.emptyList();

    /**
     * A file (slides, handout) attached to a session.
     */
    public static class SessionFile implements HasPriority, Parcelable {
        public String name;
        public String url;
        public int priority;

        public SessionFile() {}

        @Override
        public int getPriority() {
            return priority;
        }

        public static final Creator<SessionFile> CREATOR = new Creator<SessionFile>() {
            @Override
            public SessionFile createFromParcel(Parcel source) {
                // Builds through the no-arg constructor, then reads name, url and priority in the
                // order writeToParcel writes them.
                SessionFile file = new SessionFile();
                file.name = source.readString();
                file.url = source.readString();
                file.priority = source.readInt();
                return file;
            }

            @Override
            public SessionFile[] newArray(int size) {
                return new SessionFile[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        // Order must match createFromParcel.
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(url);
            dest.writeInt(priority);
        }
    }

    public Session() {}

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getFeatureId() {
        return featureId;
    }

    @Override
    public String getType() {
        return type;
    }

    public boolean hasTracks() {
        // Looks at the parsed ids, not at trackList, so it can be true before setTrackList is
        // called.
        return track != null && !track.isEmpty();
    }

    public void setTrackList(List<Track> trackList) {
        // The caller's list is kept as given, without a copy; null is accepted, and getTrackList
        // treats it as empty.
        this.trackList = trackList;
    }

    // The session's tracks, or the "none" track when it has none.
    public List<Track> getTrackList(Context context) {
        // Null and empty are treated alike. For example, with an empty trackList the result is a
        // one-element list built by Track.none on each such call.
        return trackList == null || trackList.isEmpty()
                ? Collections.singletonList(Track.none(context))
                : trackList;
    }

    @Override
    public List<String> searchBy() {
        return Arrays.asList(title, description);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel source) {
            return new Session(source);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes thirteen values in a fixed order, and the private constructor reads the same
        // sequence. A new field must be added at the same position in both.
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(featureId);
        dest.writeString(featureName);
        dest.writeString(title);
        dest.writeString(description);
        // The threeten date and zone values go through writeSerializable and are cast back on
        // read.
        dest.writeSerializable(startTime);
        dest.writeSerializable(endTime);
        dest.writeStringList(track);
        dest.writeTypedList(files);
        dest.writeInt(priority);
        dest.writeSerializable(zoneId);
        dest.writeTypedList(trackList);
    }

    private Session(Parcel in) {
        id = in.readString();
        type = in.readString();
        featureId = in.readString();
        featureName = in.readString();
        title = in.readString();
        description = in.readString();
        startTime = (LocalDateTime) in.readSerializable();
        endTime = (LocalDateTime) in.readSerializable();
        track = in.createStringArrayList();
        files = in.createTypedArrayList(SessionFile.CREATOR);
        priority = in.readInt();
        zoneId = (ZoneId) in.readSerializable();
        // Track.CREATOR rebuilds the resolved tracks, so a session read from a Parcel keeps its
        // tracks without another setTrackList call.
        trackList = in.createTypedArrayList(Track.CREATOR);
    }
}
