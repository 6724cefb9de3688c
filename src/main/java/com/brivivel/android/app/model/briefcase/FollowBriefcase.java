package com.brivivel.android.app.model.briefcase;

/**
 * A bookmarked (followed) guide item or attendee. One record per target: the id is built from
 * the target id.
 */
public class FollowBriefcase extends BookmarkableBriefcase<FollowBriefcase.FollowAttrs> {
    public static final String FOLLOW = "follow";

    public final String type = FOLLOW;

    protected FollowBriefcase() {}

    public FollowBriefcase(String event, String targetId, boolean followed) {
        // The event is not part of the id, so the same target id in two events maps to one record.
        // followed set to false stores the record hidden.
        super(FOLLOW + ":" + targetId, new FollowAttrs(event, targetId), followed);
    }

    @Override
    public String getEvent() {
        return attrs.event;
    }

    @Override
    public String getItemId() {
        return attrs.targetId;
    }

    public static class FollowAttrs {
        public String event;
        public String targetId;

        protected FollowAttrs() {}

        public FollowAttrs(String event, String targetId) {
            this.event = event;
            this.targetId = targetId;
        }
    }
}
