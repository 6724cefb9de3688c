package com.brivivel.android.app.model.features.items;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.briefcase.notes.Taggable;

import java.util.Arrays;
import java.util.List;

/**
 * A place on the map of a maps feature, in the group (category) it belongs to, if any. type is
 * always "place"; featureId is set from the feature.
 */
public class Place implements Identifiable, Bookmarkable, Taggable, SearchableItem, GroupedItem,
        Parcelable {
    public static final String TYPE = "place";

    public String id;
    /**
     * Defaults to TYPE, but the Parcel constructor overwrites it with whatever was written.
     */
    public String type = TYPE;
    public String featureId;
    public String name;
    public String address;
    public double lat;
    public double lng;
    public Group group;

    public Place() {}

    @Override
    public String getId() {
        return id;
    }

    // The id of the place's group, or null when it has none.
    public String getGroupId() {
        return group != null ? group.id : null;
    }

    // The place's group, or the "uncategorized" group when it has none.
    public Group getPlaceGroup(Context context) {
        return group != null ? group : Group.uncategorized(context);
    }

    /**
     * The map pin of the place's group: the drawable "map_pin_" + group id when the app has one,
     * else the default pin.
     */
    public int getGroupIcon(Context context) {
        String groupId = getGroupId();
        // getIdentifier returns 0 when no such drawable exists. So a group without its own pin, or
        // no group at all, gets map_pin_venue. Example: group id "food" looks up map_pin_food.
        int res = groupId == null ? 0 : context.getResources().getIdentifier(
                "map_pin_" + groupId, "drawable", context.getPackageName());
        return res != 0 ? res : R.drawable.map_pin_venue;
    }

    @Override
    public List<String> searchBy() {
        // A null name or address stays in the list as a null entry.
        return Arrays.asList(name, address);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel source) {
            return new Place(source);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the private Parcel constructor exactly; a null group is written
     * as a null id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(featureId);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(group != null ? group.id : null);
        // The name is written even without a group, so the reader always consumes exactly two
        // strings here.
        dest.writeString(group != null ? group.name : null);
    }

    private Place(Parcel in) {
        id = in.readString();
        type = in.readString();
        featureId = in.readString();
        name = in.readString();
        address = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        String groupId = in.readString();
        String groupName = in.readString();
        // A group is rebuilt only from a non-null id. A name written without an id is dropped.
        group = groupId != null ? new Group(groupId, groupName) : null;
    }
}
