/*
 * Groups timeline photos under one item; its content and time stamp come from the first photo's
 * entry, and badge replacement is handed on to every photo in the group.
 */
package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;

import java.util.List;

import rx.functions.Func1;

/**
 * Photos shown together in the timeline, newest first; the group shows as its first photo.
 */
public class TimeLineDisplayGroup extends AbstractTimeLineContentItem implements UserTimelineContent {
    public static final String PHOTO_GROUP = "photoGroup";

    /**
     * Final and fixed to PHOTO_GROUP, the name that selects this class when the item is read.
     */
    public final String type = PHOTO_GROUP;
    public List<TimeLinePhoto> entry;

    @Override
    public AbstractTimeLineContentEntry getContent() {
        // The entry list must hold at least one photo: an empty list makes get(0) throw, and the
        // inherited getTimeStamp relies on this call.
        return entry.get(0).entry;
    }

    @Override
    public EntryType getTimeLineType() {
        return EntryType.PHOTO_GROUP;
    }

    @Override
    public void replaceBadge(Func1<Attendee, Badge> badgeResolver) {
        // Each photo replaces its own badge, so all owners in the group are updated, not only the
        // first.
        for (TimeLinePhoto photo : entry) {
            photo.replaceBadge(badgeResolver);
        }
    }
}
