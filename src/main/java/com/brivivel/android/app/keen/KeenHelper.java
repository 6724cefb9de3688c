package com.brivivel.android.app.keen;

import android.content.SharedPreferences;

import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;

import java.util.Map;

import javax.inject.Inject;

/**
 * The app's analytics: one method per thing the attendee does, each sent to the "app_actions"
 * collection with the app, event, profile and attendee it happened in.
 */
public class KeenHelper extends BaseKeenHelper {
    /**
     * Every report goes to this one collection, and the "action" value tells reports apart.
     */
    private static final String COLLECTION = "app_actions";

    private final String appId;

    /**
     * Field injection happens after the constructor runs, so these fields stay null until it
     * completes. createReportParams allows for that.
     */
    @Inject
    @EventId
    String eventId;

    /** Holds the signed-in profile's id ("profileId"). */
    @Inject
    @ForApplication
    SharedPreferences appSharedPrefs;

    /** Holds the attendee's id in the current event ("myAttendeeId"). */
    @Inject
    SharedPreferences preferences;

    @Inject
    public KeenHelper(@AppId String appId) {
        super(COLLECTION);
        this.appId = appId;
    }

    @Override
    protected String getScope() {
        return SCOPE_APP;
    }

    @Override
    protected Map<String, Object> createReportParams() {
        Map<String, Object> params = super.createReportParams();
        // appId comes from the constructor and is always set. The other keys are added only when
        // non-null, so no key ever carries a null value.
        params.put("appId", appId);
        putIfSet(params, "eventId", eventId);
        if (appSharedPrefs != null) {
            // Read on every report, so a change of sign-in or check-in shows in the next report.
            putIfSet(params, "profileId", appSharedPrefs.getString("profileId", null));
        }
        if (preferences != null) {
            putIfSet(params, "attendeeId", preferences.getString("myAttendeeId", null));
        }
        return params;
    }

    private static void putIfSet(Map<String, Object> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    /**
     * An item's details were opened; source tells from where ("feature", "bookmarks", "search",
     * "notes", "ad", ...) and sourceId, when known, which feature or ad it was.
     */
    public void reportObjectDetails(String featureId, String objectType, String objectId,
                                    String sourceId, String sourceType) {
        sendReport("action", "object_details",
                "featureId", featureId,
                "objectType", objectType,
                "objectId", objectId,
                "sourceId", sourceId,
                "sourceType", sourceType);
    }

    /** The attendee acted on an ad (followed its link or target). */
    public void reportAdsAction(Advertisement ad, String myAttendeeId) {
        // ad must be non-null because its fields are read directly.
        sendReport("action", "ads_action",
                "adId", ad.id,
                "adType", ad.type,
                "targetId", ad.targetId,
                "myAttendeeId", myAttendeeId);
    }

    /** An ad came into view in the timeline. */
    public void reportAdsView(Advertisement ad, String myAttendeeId) {
        sendReport("action", "ads_view",
                "adId", ad.id,
                "adType", ad.type,
                "targetId", ad.targetId,
                "myAttendeeId", myAttendeeId);
    }

    public void reportAppSearch(String query) {
        // The four searches share the "search" action and differ only by scope.
        sendReport("action", "search", "scope", "app", "query", query);
    }

    public void reportAttendeeSearch(String query) {
        sendReport("action", "search", "scope", "attendees", "query", query);
    }

    public void reportFeatureSearch(String query, String featureId) {
        sendReport("action", "search", "scope", "feature", "featureId", featureId, "query", query);
    }

    public void reportTagSearch(String tagId) {
        sendReport("action", "search", "scope", "tag", "tagId", tagId);
    }

    /** The attendee joined an event; spinner tells whether a badge had to be picked first. */
    public void reportCheckin(String eventId, boolean spinner) {
        // The parameter shadows the injected eventId field. It is sent as "checkinEventId",
        // separate from the "eventId" key that createReportParams adds. spinner goes out as "true"
        // or "false".
        sendReport("action", "checkin", "checkinEventId", eventId, "spinner", String.valueOf(spinner));
    }

    public void reportCheckout(String eventId) {
        sendReport("action", "checkout", "checkoutEventId", eventId);
    }

    /** A session was added to the favorites with a reminder of reminderMinutes (0 for none). */
    public void reportFavorite(String itemId, int reminderMinutes) {
        // Sent as text, so 15 minutes becomes "15".
        sendReport("action", "favorite", "objectId", itemId, "reminder", String.valueOf(reminderMinutes));
    }

    /** A feature was opened from the menu. */
    public void reportFeature(Feature feature) {
        sendReport("action", "feature", "featureId", feature.id, "featureType", feature.type);
    }

    public void reportViewActivityScreenOf(String attendeeId) {
        sendReport("action", "view_activity", "attendeeId", attendeeId);
    }

    public void reportViewContentScreenOf(String ownerId, String contentId) {
        sendReport("action", "view_content", "ownerId", ownerId, "contentId", contentId);
    }

    public void reportViewQuickPoll(QuickPollEntry poll) {
        // poll must be non-null.
        sendReport("action", "view_quick_poll", "pollId", poll.id);
    }

    public void reportViewTimeline() {
        sendReport("action", "view_timeline");
    }
}
