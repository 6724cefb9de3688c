/*
 * Models one attendee and lets it move between Android components as a Parcel. The badge supplies
 * the display name, icon and search terms, with a null check at each level so a partly filled
 * badge still gives a value. The profile decides whether the attendee may be shown. writeToParcel
 * and the private Parcel constructor must handle the same fields in the same order.
 */
package com.brivivel.android.app.model.attendee;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;

import java.util.Arrays;
import java.util.List;

/**
 * An attendee of the event: the profile (the person's account) and the badge shown for this event.
 */
public class Attendee implements Identifiable, Bookmarkable, Taggable, SearchableItem, Parcelable {

    public String id;
    public String rev;
    public Badge badge;
    public Profile profile;
    public String barcodeUrl;
    public boolean isBanned;
    public boolean checkedIn;

    public Attendee() {}

    @Override
    public String getId() {
        return id;
    }

    public boolean isBanned() {
        return isBanned;
    }

    /**
     * Precreated profiles (invited but never signed in) are hidden unless the hub settings show
     * them; every other attendee is showable.
     */
    public boolean isPrecreatedShowable() {
        // A null profile counts as not precreated, so such an attendee is showable.
        return profile == null || !profile.isPrecreated();
    }

    // The badge name, or "" when the badge has none.
    public String getSafeName() {
        return badge != null && badge.attrs != null && badge.attrs.name != null ? badge.attrs.name : "";
    }

    public String getIconUrl() {
        // Unlike getSafeName, this returns null when the badge or its attrs are missing; otherwise
        // it returns icon, which may itself be null.
        return badge != null && badge.attrs != null ? badge.attrs.icon : null;
    }

    @Override
    public List<String> searchBy() {
        // Without attrs the list has one entry, the empty name from getSafeName. With attrs it has
        // three entries (name, company, position), and any of them may be null.
        if (badge == null || badge.attrs == null) {
            return Arrays.asList(getSafeName());
        }
        return Arrays.asList(badge.attrs.name, badge.attrs.company, badge.attrs.position);
    }

    public static final Creator<Attendee> CREATOR = new Creator<Attendee>() {
        @Override
        public Attendee createFromParcel(Parcel source) {
            return new Attendee(source);
        }

        @Override
        public Attendee[] newArray(int size) {
            return new Attendee[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The private constructor reads these values back in exactly this order, so a field added
        // here must be added there at the same position.
        dest.writeString(id);
        dest.writeString(rev);
        dest.writeParcelable(badge, flags);
        dest.writeParcelable(profile, flags);
        dest.writeString(barcodeUrl);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and is read back by
        // comparing it with 1.
        dest.writeByte((byte) (isBanned ? 1 : 0));
        dest.writeByte((byte) (checkedIn ? 1 : 0));
    }

    private Attendee(Parcel in) {
        id = in.readString();
        rev = in.readString();
        // Each class's own loader is passed so that the nested Parcelable types can be found when
        // they are read back.
        badge = in.readParcelable(Badge.class.getClassLoader());
        profile = in.readParcelable(Profile.class.getClassLoader());
        barcodeUrl = in.readString();
        isBanned = in.readByte() == 1;
        checkedIn = in.readByte() == 1;
    }
}
