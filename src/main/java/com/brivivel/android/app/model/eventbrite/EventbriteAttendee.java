/*
 * Holds one Eventbrite attendee record and moves it in two ways: as a Parcelable between Android
 * components, and as JSON through Jackson into one SharedPreferences entry. saveToPrefs,
 * readFromPrefs and removeFromPrefs all use the same key, so only one attendee is stored at a time
 * and each save replaces the previous one. The public no-argument constructor lets Jackson build
 * the object when reading it back.
 */
package com.brivivel.android.app.model.eventbrite;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public class EventbriteAttendee implements Parcelable {
    private static final String EVENTBRITE_ATTENDEE = "eventbrite_attendee";
    public String name;
    public String icon;
    public String company;
    public String position;
    public String email;
    public String orderId;
    public String barcode;
    public String index;
    public String quantity;

    @Override
    public String toString() {
        return "EventbriteResponse{" +
                "name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", company='" + company + '\'' +
                ", position='" + position + '\'' +
                ", email='" + email + '\'' +
                ", orderId='" + orderId + '\'' +
                ", barcode='" + barcode + '\'' +
                ", index='" + index + '\'' +
                ", quantity='" + quantity + '\'' +
                '}';
    }

    public void saveToPrefs(SharedPreferences sharedPreferences, ObjectMapper objectMapper) {
        try {
            // If serialisation fails, the error is swallowed and any earlier stored value is left
            // in place.
            String asString = objectMapper.writeValueAsString(this);
            // apply writes in the background and does not report success.
            sharedPreferences.edit().putString(EVENTBRITE_ATTENDEE, asString).apply();
        } catch (JsonProcessingException ignored) {
        }
    }

    public static EventbriteAttendee readFromPrefs(SharedPreferences sharedPreferences, ObjectMapper objectMapper){
        EventbriteAttendee eventbriteAttendee = null;
        // Any exception while reading or parsing is ignored and null is returned, so callers must
        // handle null.
        try {
            String attendeeAsString = sharedPreferences.getString(EVENTBRITE_ATTENDEE, null);
            eventbriteAttendee = objectMapper.readValue(attendeeAsString, EventbriteAttendee.class);
        } catch (Exception ignored) {
        }
        return eventbriteAttendee;
    }

    public static boolean removeFromPrefs(SharedPreferences sharedPreferences){
        // Unlike saveToPrefs, this uses commit, which writes synchronously and returns whether the
        // removal was stored.
        return sharedPreferences.edit().remove(EVENTBRITE_ATTENDEE).commit();
    }

    public static final Creator<EventbriteAttendee> CREATOR = new Creator<EventbriteAttendee>() {
        @Override
        public EventbriteAttendee createFromParcel(Parcel source) {
            return new EventbriteAttendee(source);
        }

        @Override
        public EventbriteAttendee[] newArray(int size) {
            return new EventbriteAttendee[size];
        }
    };

    public EventbriteAttendee() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(company);
        dest.writeString(position);
        dest.writeString(email);
        dest.writeString(orderId);
        dest.writeString(barcode);
        dest.writeString(index);
        dest.writeString(quantity);
    }

    /**
     * Must read the nine strings in the same order that writeToParcel writes them.
     */
    private EventbriteAttendee(Parcel in) {
        name = in.readString();
        icon = in.readString();
        company = in.readString();
        position = in.readString();
        email = in.readString();
        orderId = in.readString();
        barcode = in.readString();
        index = in.readString();
        quantity = in.readString();
    }
}
