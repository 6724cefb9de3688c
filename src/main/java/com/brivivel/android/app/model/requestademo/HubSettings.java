package com.brivivel.android.app.model.requestademo;

import java.util.List;
import java.util.Map;

/**
 * Settings of the hub (the app's server side), fetched with "hub.settings": login and access
 * rules, which social networks are offered, which badge fields are hidden, the leaderboard and
 * the rating rules.
 */
public class HubSettings {
    public boolean forceLogin;
    public boolean accessCode;
    public String accessCodeHelpEmail;
    public String accessCodeHelpMsg;

    public boolean twitterLogin;
    public boolean facebookLogin;
    public boolean googleLogin;
    public boolean linkedinLogin;
    public boolean chatterSharing;

    public boolean twitterConnections;
    public boolean facebookConnections;
    public boolean googleConnections;
    public boolean linkedinConnections;

    public boolean hideProfileBio;
    public boolean hideProfileCompany;
    public boolean hideProfileEmail;
    public boolean hideProfileLocation;
    public boolean hideProfilePhone;
    public boolean hideProfilePosition;
    public boolean hideProfileWebsite;

    public boolean showPrecreatedProfiles;
    public boolean recentBadges;
    public boolean leadsEnabled;
    public boolean showPoweredBy;

    public boolean showLeaderboard;
    // leaderboard points per attendee action
    public Map<String, Integer> leaderboard;

    // rating rules per target type (e.g. "session")
    public Map<String, RatingSettings> ratings;

    /**
     * How one type of target may be rated; sources, when set, limits rating to targets from those
     * sources (feature ids).
     */
    public static class RatingSettings {
        public boolean allowStars;
        public boolean allowReview;
        public boolean showAverage;
        public boolean allowAnonymous;
        public List<String> sources;
    }

    /**
     * True when no leaderboard action earns points: the map is null or empty, or every value is
     * null or 0. For example {"post": 0, "like": null} counts as empty.
     */
    public boolean areLeaderboardWeightsEmpty() {
        if (leaderboard != null) {
            for (Integer points : leaderboard.values()) {
                if (points != null && points != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Each of these checks is false when the target type has no rules, or when the source is not
     * among its listed sources.
     */
    public boolean allowStars(String targetType, String source) {
        RatingSettings settings = ratingSettings(targetType, source);
        return settings != null && settings.allowStars;
    }

    public boolean allowReview(String targetType, String source) {
        RatingSettings settings = ratingSettings(targetType, source);
        return settings != null && settings.allowReview;
    }

    public boolean showAverage(String targetType, String source) {
        RatingSettings settings = ratingSettings(targetType, source);
        return settings != null && settings.showAverage;
    }

    public boolean allowAnonymous(String targetType, String source) {
        RatingSettings settings = ratingSettings(targetType, source);
        return settings != null && settings.allowAnonymous;
    }

    // The rules for the target, or null when it may not be rated at all.
    private RatingSettings ratingSettings(String targetType, String source) {
        // With no ratings map, or no entry for the type, nothing of that type may be rated.
        RatingSettings settings = ratings != null ? ratings.get(targetType) : null;
        // A null sources list allows every source. A non-null one allows only the listed sources,
        // so an empty list blocks all.
        if (settings != null && settings.sources != null && !settings.sources.contains(source)) {
            return null;
        }
        return settings;
    }
}
