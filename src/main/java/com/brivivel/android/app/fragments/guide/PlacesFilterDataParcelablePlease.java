package com.brivivel.android.app.fragments.guide;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Parcel reading and writing for MapFiltersFragment.PlacesFilterData: its only field, the set of
 * selected group ids, travels as a string list (null stays null).
 */
public class PlacesFilterDataParcelablePlease {

    public static void writeToParcel(MapFiltersFragment.PlacesFilterData source, Parcel parcel, int flags) {
        // The marker byte is read back first by readFromParcel. 0 means null, and 1 means a string
        // list follows.
        if (source.filteredGroups == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeStringList(new ArrayList<>(source.filteredGroups));
        }
    }

    public static void readFromParcel(MapFiltersFragment.PlacesFilterData target, Parcel parcel) {
        // Any byte other than 1 reads as null. Duplicate ids collapse in the HashSet.
        if (parcel.readByte() == 1) {
            List<String> groups = parcel.createStringArrayList();
            target.filteredGroups = new HashSet<>(groups);
        } else {
            target.filteredGroups = null;
        }
    }
}
