package com.brivivel.android.app.utils.parcelable;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes a String to String map into a Parcel and reads it back. A null map is written as size -1
 * and read back as null.
 */
public class StringStringMapBagger {

    /**
     * A null map is marked by size -1 so read can tell it apart from an empty map, which writes
     * size 0.
     */
    public void write(Map<String, String> value, Parcel out, int flags) {
        if (value == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(value.size());
        for (Map.Entry<String, String> entry : value.entrySet()) {
            out.writeString(entry.getKey());
            out.writeString(entry.getValue());
        }
    }

    public Map<String, String> read(Parcel in) {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            // The key is read into a local before its value, matching the key-then-value order
            // that write uses.
            String key = in.readString();
            map.put(key, in.readString());
        }
        return map;
    }
}
