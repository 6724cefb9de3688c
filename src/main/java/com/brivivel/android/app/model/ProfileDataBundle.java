/*
 * Carries the five profile strings shown for a person, built either from a social-network person
 * or from an Eventbrite attendee, and passed between Android components as a Parcelable.
 * writeToParcel and the private Parcel constructor must handle the fields in the same order, or
 * values shift into the wrong fields.
 */
package com.brivivel.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.androidsocialnetworks.lib.SocialPerson;
import com.androidsocialnetworks.lib.h;
import com.brivivel.android.app.model.eventbrite.EventbriteAttendee;

public class ProfileDataBundle implements Parcelable {
    public String firstName;
    public String lastName;
    public String company;
    public String position;
    public String iconUrl;

    public ProfileDataBundle(String firstName, String lastName, String company, String position, String iconUrl) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.company = company;
        this.position = position;
        this.iconUrl = iconUrl;
    }

    /**
     * Reads in exactly the order writeToParcel writes: first name, last name, company, position,
     * icon URL.
     */
    private ProfileDataBundle(Parcel in){
        firstName = in.readString();
        lastName = in.readString();
        company = in.readString();
        position = in.readString();
        iconUrl = in.readString();
    }

    public static ProfileDataBundle fromSocialPerson(SocialPerson person) {
        // The five fields of person are passed by position, so their order here decides which one
        // becomes first name, last name and so on.
        return new ProfileDataBundle(
                person.b,
                person.c,
                person.d,
                person.e,
                person.f
        );
    }

    public static ProfileDataBundle fromEventbriteAttendee(EventbriteAttendee person) {
        // The attendee has a single name; h.a yields a Pair whose first and second parts become
        // the first and last name.
        Pair<String, String> firstAndLastName = h.a(person.name);
        return new ProfileDataBundle(
                firstAndLastName.first,
                firstAndLastName.second,
                person.company,
                person.position,
                person.icon
        );
    }

    public static final Parcelable.Creator<ProfileDataBundle> CREATOR = new Parcelable.Creator<ProfileDataBundle>() {
        @Override
        public ProfileDataBundle createFromParcel(Parcel source) {
            return new ProfileDataBundle(source);
        }

        @Override
        public ProfileDataBundle[] newArray(int size) {
            return new ProfileDataBundle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(company);
        dest.writeString(position);
        dest.writeString(iconUrl);
    }
}
