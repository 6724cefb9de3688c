package com.brivivel.android.app.model.ads;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.config.Image;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Date;
import java.util.List;

/**
 * A sponsor ad shown in the timeline. type is "ads.simple", "ads.session" or "ads.gallery"; an ad
 * published "now" is dated by createdAt, a scheduled one by scheduledAt.time.
 */
public class Advertisement implements TimeLineItem {
    public static final String TYPE_SESSION = "ads.session",
                        TYPE_GALLERY = "ads.gallery";
    public static final String PUBLISH_NOW = "now";

    public String id;
    public String rev;
    public String type;
    public String publish;
    public Date createdAt;
    public ScheduledAt scheduledAt;
    public String targetId;
    public AdAttrs attrs;
    public Entities entities;
    public Hidden hidden;

    public static class ScheduledAt {
        public Date time;
    }

    public static class AdAttrs {
        public String url;
        public String button;
        public List<Image> images;
        public String sessionId;
        // filled in from the schedule by the timeline, for session ads
        public Session session;
    }

    public static class Entities {
        // resolved from the config, or parsed from defaultTargetNode
        public AdsTarget target;
        public JsonNode defaultTargetNode;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Date getTimeStamp() {
        // A "now" ad, or an ad with no schedule, is dated by createdAt. Any other ad is dated by
        // scheduledAt.time, which is null if the schedule has no time.
        return PUBLISH_NOW.equals(publish) || scheduledAt == null ? createdAt : scheduledAt.time;
    }

    @Override
    public EntryType getTimeLineType() {
        // The constant is on the left of each comparison, so a null type does not throw. Null,
        // "ads.simple" and any unknown type all show as a simple ad.
        if (TYPE_SESSION.equals(type)) {
            return EntryType.SPONSOR_ADS_SESSION;
        } else if (TYPE_GALLERY.equals(type)) {
            return EntryType.SPONSOR_ADS_GALLERY;
        } else {
            return EntryType.SPONSOR_ADS_SIMPLE;
        }
    }
}
