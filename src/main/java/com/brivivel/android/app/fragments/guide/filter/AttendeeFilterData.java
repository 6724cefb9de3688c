/*
 * Holds the attendee filter selection as two mutable sets, moves it through a Parcel and tests
 * attendees against it. writeToParcel emits the tag ids and then the network names, and the Parcel
 * constructor reads them back in that order, turning names into SocialNetwork values. Both filter
 * overloads apply one test, a full Attendee being reduced to a StrippedAttendee first.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.attendee.Attendee;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Selection of the attendee filter: badge tag ids and social networks. An attendee passes when it
 * has one of the selected tags (if any is selected) and one of the selected networks (if any is
 * selected).
 */
public class AttendeeFilterData implements FilterData {

    /**
     * An empty set turns the tag condition off, and the networks set works the same way.
     */
    public Set<String> tagIds = new HashSet<>();
    public Set<SocialNetwork> networks = new HashSet<>();

    public AttendeeFilterData() {
    }

    protected AttendeeFilterData(Parcel in) {
        tagIds.addAll(in.createStringArrayList());
        for (String name : in.createStringArrayList()) {
            // valueOf throws IllegalArgumentException for a name with no matching constant, so
            // writer and reader need the same SocialNetwork constants.
            networks.add(SocialNetwork.valueOf(name));
        }
    }

    public static final Parcelable.Creator<AttendeeFilterData> CREATOR = new Parcelable.Creator<AttendeeFilterData>() {
        @Override
        public AttendeeFilterData createFromParcel(Parcel in) {
            return new AttendeeFilterData(in);
        }

        @Override
        public AttendeeFilterData[] newArray(int size) {
            return new AttendeeFilterData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // Order must match the Parcel constructor; networks travel by name.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(new ArrayList<>(tagIds));
        // Names keep the Parcel to plain strings; name() is what valueOf reads back.
        ArrayList<String> names = new ArrayList<>(networks.size());
        for (SocialNetwork network : networks) {
            names.add(network.name());
        }
        dest.writeStringList(names);
    }

    @Override
    public boolean isEmpty() {
        // True only when no tag and no network is selected, i.e. every attendee passes.
        return tagIds.isEmpty() && networks.isEmpty();
    }

    @Override
    public void clear() {
        tagIds.clear();
        networks.clear();
    }

    public boolean filter(Attendee attendee) {
        // Builds a StrippedAttendee per call, so one Attendee is converted each time it is tested.
        return filter(new StrippedAttendee(attendee));
    }

    public boolean filter(StrippedAttendee attendee) {
        // Example: tagIds {a}, networks empty; an attendee with tags [b] fails here, one with tags
        // [a] reaches the next line and passes because networks is empty.
        if (!tagIds.isEmpty() && !containsAny(tagIds, attendee.tagIds)) {
            return false;
        }
        return networks.isEmpty() || containsAny(networks, attendee.networks);
    }

    /**
     * Stops at the first value found in selected; empty values give false.
     */
    private static <T> boolean containsAny(Set<T> selected, Iterable<T> values) {
        for (T value : values) {
            if (selected.contains(value)) {
                return true;
            }
        }
        return false;
    }
}
