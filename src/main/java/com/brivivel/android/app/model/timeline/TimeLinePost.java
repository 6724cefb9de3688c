package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;

import java.util.Map;

import rx.functions.Func1;

/**
 * A text post. fake marks a post made on this device that the server has not returned yet;
 * sharedToMap tells to which social networks it is shared.
 */
public class TimeLinePost extends AbstractTimeLineContentItem implements UserTimelineContent {
    public static final String POST = "post";

    /**
     * Final and always "post", so serializing writes the type id the base class reads back.
     */
    public final String type = POST;
    public String rev;
    public TimeLinePostContentEntry entry;
    public boolean fake;
    public Map<String, Boolean> sharedToMap;

    @Override
    public TimeLinePostContentEntry getContent() {
        return entry;
    }

    @Override
    public EntryType getTimeLineType() {
        return EntryType.POST;
    }

    @Override
    public void replaceBadge(Func1<Attendee, Badge> badgeResolver) {
        // Needs entry and entry.owner to be non-null; overwrites the owner's badge in place.
        entry.owner.badge = badgeResolver.call(entry.owner);
    }
}
