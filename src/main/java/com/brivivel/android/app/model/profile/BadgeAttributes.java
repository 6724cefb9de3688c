/*
 * Holds the editable badge fields and tags, and derives the full name from first and last name.
 * Equality ignores the full name, treats null and empty text alike and compares tags only as sets
 * of ids; hashCode applies the same normalizing so equal objects hash alike. The Parcel form
 * writes twelve fields in a fixed order that the private constructor reads back.
 */
package com.brivivel.android.app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.profile.tags.BadgeTag;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What a badge shows. name is the full name; icon is the url of the avatar; address is the
 * location.
 */
public class BadgeAttributes implements Parcelable {
    public String name;
    public String firstName;
    public String lastName;
    public String icon;
    public String company;
    public String position;
    public String phone;
    public String email;
    public String website;
    public String address;
    public String bio;
    public List<BadgeTag> tags;

    public BadgeAttributes() {}

    public BadgeAttributes(String firstName, String lastName, String icon, String company,
                           String position, String phone, String email, String website,
                           String address, String bio, List<BadgeTag> tags) {
        this.firstName = firstName;
        this.lastName = lastName;
        // Nulls become empty before joining and the result is trimmed: "Ana" and null give "Ana",
        // and two nulls give "".
        this.name = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        this.icon = icon;
        this.company = company;
        this.position = position;
        this.phone = phone;
        this.email = email;
        this.website = website;
        this.address = address;
        this.bio = bio;
        this.tags = tags;
    }

    /**
     * Equal when the editable fields are: null and "" count as the same text, the full name is
     * left out (the server derives it), and tags are compared by their ids only.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BadgeAttributes)) return false;
        BadgeAttributes other = (BadgeAttributes) o;
        // Tags compare as id sets, so order and duplicates are ignored: ids [a, b] equal [b, a,
        // a], and a null tag list equals an empty one.
        return sameText(firstName, other.firstName)
                && sameText(lastName, other.lastName)
                && sameText(icon, other.icon)
                && sameText(company, other.company)
                && sameText(position, other.position)
                && sameText(phone, other.phone)
                && sameText(email, other.email)
                && sameText(website, other.website)
                && sameText(address, other.address)
                && sameText(bio, other.bio)
                && tagIds(tags).equals(tagIds(other.tags));
    }

    @Override
    public int hashCode() {
        int result = 0;
        // This array must list the same ten fields that equals compares; each null is hashed as
        // "", as sameText treats it, so null and "" hash alike.
        for (String text : new String[]{firstName, lastName, icon, company, position, phone,
                email, website, address, bio}) {
            result = 31 * result + (text == null ? "" : text).hashCode();
        }
        // A set's hash does not depend on element order, matching how equals compares tags.
        return 31 * result + tagIds(tags).hashCode();
    }

    private static boolean sameText(String a, String b) {
        // Example: null and "" are equal, while " " and "" are not, since nothing is trimmed.
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }

    private static Set<String> tagIds(List<BadgeTag> tags) {
        // A null list gives an empty set, so callers never have to check for null.
        Set<String> ids = new HashSet<>();
        if (tags != null) {
            for (BadgeTag tag : tags) {
                ids.add(tag.id);
            }
        }
        return ids;
    }

    public static final Creator<BadgeAttributes> CREATOR = new Creator<BadgeAttributes>() {
        @Override
        public BadgeAttributes createFromParcel(Parcel source) {
            return new BadgeAttributes(source);
        }

        @Override
        public BadgeAttributes[] newArray(int size) {
            return new BadgeAttributes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the Parcel format; name is written too, so it survives even though equals
     * ignores it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(icon);
        dest.writeString(company);
        dest.writeString(position);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(website);
        dest.writeString(address);
        dest.writeString(bio);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null.
        dest.writeTypedList(tags);
    }

    /**
     * Reads exactly in writeToParcel's order: the eleven strings, then the tag list through
     * BadgeTag.CREATOR.
     */
    private BadgeAttributes(Parcel in) {
        name = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        icon = in.readString();
        company = in.readString();
        position = in.readString();
        phone = in.readString();
        email = in.readString();
        website = in.readString();
        address = in.readString();
        bio = in.readString();
        tags = in.createTypedArrayList(BadgeTag.CREATOR);
    }
}
