package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;

import java.util.Map;

import rx.functions.Func1;

/**
 * A photo. fake marks a photo made on this device that the server has not returned yet;
 * sharedToMap tells to which social networks it is shared.
 */
public class TimeLinePhoto extends AbstractTimeLineContentItem implements UserTimelineContent {
    public static final String PHOTO = "photo";

    /**
     * Final and always "photo", so serializing writes the type id the base class reads back.
     */
    public final String type = PHOTO;
    public String rev;
    public TimeLinePhotoContentEntry entry;
    public boolean fake;
    public Map<String, Boolean> sharedToMap;

    @Override
    public TimeLinePhotoContentEntry getContent() {
        return entry;
    }

    @Override
    public EntryType getTimeLineType() {
        return EntryType.PHOTO;
    }

    @Override
    public void replaceBadge(Func1<Attendee, Badge> badgeResolver) {
        // Needs entry and entry.owner to be non-null; overwrites the owner's badge in place.
        entry.owner.badge = badgeResolver.call(entry.owner);
    }
}
