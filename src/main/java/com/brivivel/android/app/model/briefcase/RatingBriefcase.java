package com.brivivel.android.app.model.briefcase;

/**
 * The attendee's rating (and optional feedback) of one target, such as a session. One record per
 * target: the id is built from the target id.
 */
public class RatingBriefcase extends Briefcase {
    public static final String RATING = "rating";

    public final String type = RATING;
    public RatingAttrs attrs;

    protected RatingBriefcase() {}

    public RatingBriefcase(String targetId, String targetType, float rate, String comment,
                           boolean isAnonymous, String event) {
        // The id leaves out the event and the target type, so rating the same target again
        // overwrites one record.
        super(RATING + ":" + targetId);
        attrs = new RatingAttrs();
        attrs.targetId = targetId;
        attrs.targetType = targetType;
        // The rate is stored as given, with no range check here.
        attrs.rate = rate;
        attrs.comment = comment;
        attrs.isAnonymous = isAnonymous;
        attrs.event = event;
    }

    public static class RatingAttrs {
        public String targetId;
        public String targetType;
        public float rate;
        public String comment;
        public boolean isAnonymous;
        public String event;
    }
}
