// Stand-in for the name-split helper of the AndroidSocialNetworks fork (never published;
// obfuscated name as the app writes it).
package com.androidsocialnetworks.lib;

import android.util.Pair;

public class h {
    /**
     * Splits a full name at its first space into first and last name: "Ada King Lovelace" gives
     * ("Ada", "King Lovelace"), a single word gives (word, ""), null gives (null, null).
     */
    public static Pair<String, String> a(String fullName) {
        if (fullName == null) {
            return Pair.create(null, null);
        }
        String name = fullName.trim();
        int space = name.indexOf(' ');
        if (space < 0) {
            return Pair.create(name, "");
        }
        return Pair.create(name.substring(0, space), name.substring(space + 1).trim());
    }
}
