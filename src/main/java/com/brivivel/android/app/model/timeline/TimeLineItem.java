package com.brivivel.android.app.model.timeline;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

/**
 * An item of the timeline list. Items are ordered newest first by their time stamp.
 */
public interface TimeLineItem {
    String getId();

    @JsonIgnore
    Date getTimeStamp();

    // the kind of view that shows the item
    @JsonIgnore
    EntryType getTimeLineType();

    /**
     * The ordinal is the view type of the timeline adapter.
     */
    enum EntryType {
        /**
         * The adapter uses ordinals, so reordering or removing constants changes which view each
         * type maps to.
         */
        POST,
        PHOTO,
        PHOTO_GROUP,
        LIKE_STORY,
        REPLY_STORY,
        RECENT_ATTENDEES,
        QUICK_POLL_QUESTION,
        QUICK_POLL_THANKS,
        QUICK_POLL_RESULT,
        QUICK_POLL_HIDDEN,
        LOGIN,
        SPONSOR_ADS_SIMPLE,
        SPONSOR_ADS_SESSION,
        SPONSOR_ADS_GALLERY
    }
}
