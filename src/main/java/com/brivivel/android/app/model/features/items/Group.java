/*
 * A category of places, with fixed ids for the "all" filter entry and for places without a group.
 * Both of those groups are built with localized names. A group travels through a Parcel as its id
 * and then its name, and toString shows the name.
 */
package com.brivivel.android.app.model.features.items;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.R;

/**
 * A category of places. Groups are equal when their ids are.
 */
public class Group implements Parcelable {
    public static final String ID_ALL = "id_all";
    public static final String ID_UNCATEGORIZED = "id_uncategorized";

    public String id;
    public String name;

    public Group() {}

    public Group(String id, String name) {
        this.id = id;
        this.name = name;
    }

    // The "All" entry of the group filter.
    public static Group all(Context context) {
        return new Group(ID_ALL, context.getString(R.string.all));
    }

    // The group of places that have none.
    public static Group uncategorized(Context context) {
        return new Group(ID_UNCATEGORIZED, context.getString(R.string.uncategorized));
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString is the id and the
            // second is the name.
            return new Group(source.readString(), source.readString());
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // Order must match createFromParcel: id, then name.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Group)) return false;
        Group group = (Group) o;
        // Names are ignored, so ("p1", "Bars") equals ("p1", "Pubs"), and two groups with null ids
        // are equal.
        return id != null ? id.equals(group.id) : group.id == null;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null id hashes to 0, so all groups with a null id share one hash.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Returns the name, which may be null.
        return name;
    }
}
