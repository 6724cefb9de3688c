package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func1;

/**
 * Timeline content made by attendees, whose owners' badges can be refreshed.
 */
public interface UserTimelineContent {
    // Sets each owner's badge to what badgeResolver returns for the owner.
    void replaceBadge(Func1<Attendee, Badge> badgeResolver);
}
