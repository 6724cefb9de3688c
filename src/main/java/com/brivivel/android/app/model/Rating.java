/*
 * Parcelable rating summary, so it can travel in Bundles and Intents. CREATOR rebuilds it by
 * reading average, then ratesCount.
 */
package com.brivivel.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rating summary of one target ("rating.fetch").
 */
public class Rating implements Parcelable {
    public float average;
    public int ratesCount;

    public static final Creator<Rating> CREATOR = new Creator<Rating>() {
        @Override
        public Rating createFromParcel(Parcel source) {
            Rating rating = new Rating();
            rating.average = source.readFloat();
            rating.ratesCount = source.readInt();
            return rating;
        }

        @Override
        public Rating[] newArray(int size) {
            // Parcel uses this to allocate arrays of Rating; the slots start out null.
            return new Rating[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the fields hold no file descriptors.
        return 0;
    }

    // Order must match createFromParcel: average, then ratesCount.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(average);
        dest.writeInt(ratesCount);
    }
}
