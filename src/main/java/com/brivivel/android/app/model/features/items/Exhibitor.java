/*
 * Carries one exhibitor as parsed, plus the featureId its feature stamps in, and maps its fields
 * onto the list and search interfaces. The title is the name, the subtitle is the booth, there is
 * no third line, and search looks in name, booth and description. It can be sent in a Parcel, with
 * writeToParcel and the private constructor mirroring each other field by field.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.HasPriority;

import java.util.Arrays;
import java.util.List;

/**
 * An exhibitor of an exhibitors feature; booth is its booth number. type is always "exhibitor";
 * featureId is set from the feature.
 */
public class Exhibitor implements Identifiable, GuideItem, Bookmarkable, AdsTarget, Taggable,
        SearchableItem, HasPriority, Parcelable {
    public static final String TYPE = "exhibitor";

    public String id;
    /**
     * Set by the initializer; the Parcel constructor replaces it with whatever value was written.
     */
    public String type = TYPE;
    public String featureId;
    public String name;
    public String booth;
    public String icon;
    public String description;
    public int priority;

    public Exhibitor() {}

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

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSubtitle() {
        return booth;
    }

    @Override
    public String getSubsubtitle() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return icon;
    }

    @Override
    public List<String> searchBy() {
        return Arrays.asList(name, booth, description);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * Lets Android rebuild an Exhibitor, or an array of them, from a Parcel.
     */
    public static final Creator<Exhibitor> CREATOR = new Creator<Exhibitor>() {
        @Override
        public Exhibitor createFromParcel(Parcel source) {
            return new Exhibitor(source);
        }

        @Override
        public Exhibitor[] newArray(int size) {
            return new Exhibitor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven strings and then one int. The private constructor must read them in exactly
        // this order and with the same types, or the fields come back shifted.
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(featureId);
        dest.writeString(name);
        dest.writeString(booth);
        dest.writeString(icon);
        dest.writeString(description);
        dest.writeInt(priority);
    }

    /**
     * Used by CREATOR and reads the values in the order writeToParcel writes them.
     */
    private Exhibitor(Parcel in) {
        id = in.readString();
        type = in.readString();
        featureId = in.readString();
        name = in.readString();
        booth = in.readString();
        icon = in.readString();
        description = in.readString();
        priority = in.readInt();
    }
}
