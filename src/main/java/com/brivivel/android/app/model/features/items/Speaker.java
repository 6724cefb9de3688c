/*
 * Holds one speaker entry and exposes it through the guide, search and priority interfaces, so
 * lists show name, position and company as title, subtitle and sub-subtitle. It crosses Android
 * process boundaries as a Parcel: writeToParcel writes the nine fields in a fixed order, and the
 * private constructor, reached through CREATOR, reads them back in that same order.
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
 * A speaker of a speakers feature. type is always "speaker"; featureId is set from the feature.
 */
public class Speaker implements Identifiable, GuideItem, Bookmarkable, AdsTarget, Taggable,
        SearchableItem, HasPriority, Parcelable {
    public static final String TYPE = "speaker";

    public String id;
    /**
     * Starts as TYPE, but the Parcel constructor overwrites it with whatever value was written, so
     * the field keeps any later assignment across parceling.
     */
    public String type = TYPE;
    public String featureId;
    public String name;
    public String position;
    public String company;
    public String icon;
    public String bio;
    public int priority;

    public Speaker() {}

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
        return position;
    }

    @Override
    public String getSubsubtitle() {
        return company;
    }

    @Override
    public String getIconUrl() {
        return icon;
    }

    @Override
    public List<String> searchBy() {
        // Arrays.asList gives a fixed-size list of exactly three entries, any of which may be null
        // when the field is unset; bio is not searched.
        return Arrays.asList(name, position, company);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    public static final Creator<Speaker> CREATOR = new Creator<Speaker>() {
        @Override
        public Speaker createFromParcel(Parcel source) {
            return new Speaker(source);
        }

        @Override
        public Speaker[] newArray(int size) {
            return new Speaker[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the Parcel format; adding a field means adding it at the same place in
     * the private constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(featureId);
        dest.writeString(name);
        dest.writeString(position);
        dest.writeString(company);
        dest.writeString(icon);
        dest.writeString(bio);
        dest.writeInt(priority);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; all but the last are
     * strings, so swapping two reads would put values in the wrong fields instead of failing.
     */
    private Speaker(Parcel in) {
        id = in.readString();
        type = in.readString();
        featureId = in.readString();
        name = in.readString();
        position = in.readString();
        company = in.readString();
        icon = in.readString();
        bio = in.readString();
        priority = in.readInt();
    }
}
