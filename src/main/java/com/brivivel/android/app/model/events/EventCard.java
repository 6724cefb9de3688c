/*
 * Data model for one event card: its code, name, dates, location, images, ticketing and
 * visibility. Check-in start and end are each a mode string, one of the paired constants, plus a
 * date. Small checks tell which ticket button applies and whether the card is hidden. searchBy
 * supplies the texts that search matches against.
 */
package com.brivivel.android.app.model.events;

import android.text.TextUtils;

import com.brivivel.android.app.model.Ticketing;
import com.brivivel.android.app.model.config.Image;
import com.brivivel.android.app.model.features.items.SearchableItem;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.threeten.bp.LocalDate;

public class EventCard implements SearchableItem {

    /**
     * Check-in mode strings: start either on publish or at a date; end either at a date or never.
     */
    public static final String START_CHECKING_ON_PUBLISH = "onpublish",
                        START_CHECKING_DATE = "date";
    public static final String END_CHECKING_DATE = "date",
                        END_CHECKING_NEVER = "never";
    public static final String VISIBILITY_PUBLIC = "public",
                        VISIBILITY_PROTECTED = "protected",
                        VISIBILITY_HIDDEN = "hidden";

    public int version;
    public String eventCode;
    public String name;
    public Date startCheckinsDate;
    public String startCheckins;
    public Date endCheckinsDate;
    public String endCheckins;
    public LocalDate startDate;
    public LocalDate endDate;
    public String address;
    public String visibility;

    public Image icon;
    public Image banner;
    public String venue;
    public Ticketing ticketing;
    public String buttonTitle;
    public String buttonLink;
    public double lat;
    public double lng;

    public String about;
    public String header;


    /**
     * True whenever a Ticketing object is present, whatever it holds.
     */
    public boolean hasEventbrite() {
        return ticketing != null;
    }

    /**
     * Needs both the link and the title to be non-empty; a link without a title gives false.
     */
    public boolean hasCustomTicketing() {
        return !TextUtils.isEmpty(buttonLink) && !TextUtils.isEmpty(buttonTitle);
    }


    /**
     * Only "hidden" counts; "protected" and a null visibility both give false.
     */
    public boolean isHidden() {
        return VISIBILITY_HIDDEN.equals(visibility);
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public List<String> searchBy() {
        // The list can hold nulls when any of these four fields is unset.
        return Arrays.asList(name, venue, address, about);
    }
}
