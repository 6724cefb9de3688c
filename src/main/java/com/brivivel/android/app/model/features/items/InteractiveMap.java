/*
 * One map image of an interactive maps feature, with its booths and priority. Through a Parcel the
 * image is reduced to the url that getImageUrl returns. On reading, that url is rebuilt into a new
 * Image holding only the url. Booths travel as a typed list and are rebuilt with Booth.CREATOR.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.config.Image;
import com.brivivel.android.app.model.features.HasPriority;

import java.util.List;

/**
 * One map image of an interactive maps feature, with its booths.
 */
public class InteractiveMap implements HasPriority, Parcelable {
    public String id;
    public String title;
    public Image image;
    public List<Booth> booths;
    public int priority;

    public InteractiveMap() {}

    public String getImageUrl() {
        // A map without an image has no url, and no NullPointerException is thrown.
        return image != null ? image.getURL() : null;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    public static final Creator<InteractiveMap> CREATOR = new Creator<InteractiveMap>() {
        @Override
        public InteractiveMap createFromParcel(Parcel source) {
            return new InteractiveMap(source);
        }

        @Override
        public InteractiveMap[] newArray(int size) {
            return new InteractiveMap[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the private Parcel constructor exactly; of the image only its
     * url is kept.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(getImageUrl());
        dest.writeTypedList(booths);
        dest.writeInt(priority);
    }

    private InteractiveMap(Parcel in) {
        id = in.readString();
        title = in.readString();
        String imageUrl = in.readString();
        // A null url, written for a missing image, leaves image null, so getImageUrl still returns
        // null after the round trip.
        if (imageUrl != null) {
            image = new Image();
            image.url = imageUrl;
        }
        // Must use the same Parcelable type that writeTypedList wrote on the write side.
        booths = in.createTypedArrayList(Booth.CREATOR);
        priority = in.readInt();
    }
}
