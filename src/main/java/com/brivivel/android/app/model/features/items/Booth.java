package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A booth on an interactive map: its rectangle on the map image (in image pixels), and links, the
 * ids of the guide items (speakers, sponsors, exhibitors, sessions) found there.
 */
public class Booth implements Parcelable {
    public String id;
    public String name;
    public String number;
    public List<String> links;
    public float x;
    public float y;
    public float width;
    public float height;

    public Booth() {}

    /**
     * Parcelable needs this for Android to rebuild booths and booth arrays.
     */
    public static final Creator<Booth> CREATOR = new Creator<Booth>() {
        @Override
        public Booth createFromParcel(Parcel source) {
            return new Booth(source);
        }

        @Override
        public Booth[] newArray(int size) {
            return new Booth[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Field order here must match the private Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(number);
        // A null links list is written as a marker, which createStringArrayList reads back as
        // null.
        dest.writeStringList(links);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(width);
        dest.writeFloat(height);
    }

    /**
     * Reads in write order. An added or moved field shifts every later read.
     */
    private Booth(Parcel in) {
        id = in.readString();
        name = in.readString();
        number = in.readString();
        links = in.createStringArrayList();
        x = in.readFloat();
        y = in.readFloat();
        width = in.readFloat();
        height = in.readFloat();
    }
}
