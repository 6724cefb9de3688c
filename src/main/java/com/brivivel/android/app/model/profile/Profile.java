/*
 * Social user profile read from JSON by Jackson and passed between Android components as a
 * Parcelable. ProfileParcelablePlease writes and reads the fields, and the CREATOR fills a blank
 * Profile with them. Helpers tell whether a social network is linked and whether the profile is
 * precreated.
 */
package com.brivivel.android.app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.utils.JsonUtils;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class Profile implements Parcelable {

    public String id;
    public Map<String, String> social;
    public boolean isBanned;

    /**
     * Jackson sends the raw "verified" value here, and Utils.isVerified turns it into the boolean.
     */
    @JsonProperty("verified")
    public void setVerified(String value) {
        this.isVerified = Utils.isVerified(value);
    }

    /**
     * Stays true when the JSON has no "verified" key.
     */
    public boolean isVerified = true;

    public String rev;
    @JsonDeserialize(as = Date.class, using = JsonUtils.FullDateDeserializer.class)
    public Date createdAt;
    public Map<String, String> settings;

    public String inviteStatus;

    @JsonDeserialize(using = JsonUtils.ProfileSessionsDeserializer.class)
    public List<ProfileSession> activeSessions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ProfileParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Builds an empty Profile and fills it in the same field order that writeToParcel used.
     */
    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        public Profile createFromParcel(Parcel source) {
            Profile target = new Profile();
            ProfileParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };


    public boolean hasSocialNetwork(SocialNetwork socNet) {
        // Looks up the network by its toString() key; false when the map is null or the value is
        // empty.
        return social != null && !TextUtils.isEmpty(social.get(socNet.toString()));
    }

    public boolean isPrecreated() {
        return Utils.isPrecreatedProfile(inviteStatus);
    }
}
