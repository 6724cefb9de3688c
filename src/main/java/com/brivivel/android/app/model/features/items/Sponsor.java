/*
 * Holds one sponsor entry and maps it onto the guide, search, grouping and priority interfaces:
 * name is the title, level the subtitle and url the sub-subtitle. Like the speaker item, it is
 * parceled by writing nine fields in a fixed order that the private constructor, reached through
 * CREATOR, reads back in the same order.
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
 * A sponsor of a sponsors feature; level (e.g. "Gold") is its group when the feature is grouped.
 * type is always "sponsor"; featureId is set from the feature.
 */
public class Sponsor implements Identifiable, GuideItem, Bookmarkable, AdsTarget, Taggable,
        SearchableItem, GroupedItem, HasPriority, Parcelable {
    public static final String TYPE = "sponsor";

    public String id;
    public String type = TYPE;
    public String featureId;
    public String name;
    public String level;
    public String icon;
    public String description;
    public String url;
    public int priority;

    public Sponsor() {}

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
        return level;
    }

    @Override
    public String getSubsubtitle() {
        // Unlike a speaker, whose third line is the company, a sponsor shows its url here.
        return url;
    }

    @Override
    public String getIconUrl() {
        return icon;
    }

    @Override
    public List<String> searchBy() {
        // Only name and description are searched; level and url are left out, and either entry may
        // be null.
        return Arrays.asList(name, description);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    public static final Creator<Sponsor> CREATOR = new Creator<Sponsor>() {
        @Override
        public Sponsor createFromParcel(Parcel source) {
            return new Sponsor(source);
        }

        @Override
        public Sponsor[] newArray(int size) {
            return new Sponsor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the Parcel format and must stay in step with the private constructor
     * below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(featureId);
        dest.writeString(name);
        dest.writeString(level);
        dest.writeString(icon);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeInt(priority);
    }

    /**
     * Mirrors writeToParcel field for field; the eight strings come first and priority is read
     * last as an int.
     */
    private Sponsor(Parcel in) {
        id = in.readString();
        type = in.readString();
        featureId = in.readString();
        name = in.readString();
        level = in.readString();
        icon = in.readString();
        description = in.readString();
        url = in.readString();
        priority = in.readInt();
    }
}
