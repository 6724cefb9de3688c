/*
 * Copies from an Attendee only its id, its badge tag ids and the social networks its profile has,
 * and carries them through a Parcel. The Attendee constructor builds the copy. writeToParcel and
 * the Parcel constructor move it between screens, with networks written as enum names and turned
 * back into constants with valueOf.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.tags.BadgeTag;

import java.util.ArrayList;
import java.util.List;

/**
 * The part of an Attendee the attendee filter screen needs to count matches: its badge tag ids and
 * the social networks on its profile. Small enough to pass every attendee in fragment arguments.
 */
public class StrippedAttendee implements Parcelable {

    public String id;
    public List<String> tagIds = new ArrayList<>();
    public List<SocialNetwork> networks = new ArrayList<>();

    public StrippedAttendee(Attendee attendee) {
        id = attendee.id;
        // A null at any step of badge, attrs or tags leaves tagIds empty instead of throwing.
        if (attendee.badge != null && attendee.badge.attrs != null && attendee.badge.attrs.tags != null) {
            for (BadgeTag tag : attendee.badge.attrs.tags) {
                tagIds.add(tag.id);
            }
        }
        if (attendee.profile != null) {
            // Networks are tested in SocialNetwork's declaration order and kept in that order; a
            // null profile leaves the list empty.
            for (SocialNetwork network : SocialNetwork.values()) {
                if (attendee.profile.hasSocialNetwork(network)) {
                    networks.add(network);
                }
            }
        }
    }

    protected StrippedAttendee(Parcel in) {
        id = in.readString();
        in.readStringList(tagIds);
        // valueOf throws IllegalArgumentException for any name that is not a SocialNetwork
        // constant.
        for (String name : in.createStringArrayList()) {
            networks.add(SocialNetwork.valueOf(name));
        }
    }

    public static final Creator<StrippedAttendee> CREATOR = new Creator<StrippedAttendee>() {
        @Override
        public StrippedAttendee createFromParcel(Parcel in) {
            return new StrippedAttendee(in);
        }

        @Override
        public StrippedAttendee[] newArray(int size) {
            return new StrippedAttendee[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // Order must match the Parcel constructor; networks travel by name.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id is allowed: writeString writes null and readString returns null.
        dest.writeString(id);
        dest.writeStringList(tagIds);
        ArrayList<String> names = new ArrayList<>(networks.size());
        for (SocialNetwork network : networks) {
            names.add(network.name());
        }
        dest.writeStringList(names);
    }
}
