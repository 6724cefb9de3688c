/*
 * Func6 adapter bound to one TimeLineAgregator that casts six untyped arguments to List,
 * RecentAttendeeItem, List, Attendee, List and List, in that order, and returns the result of that
 * agregator's _lambda$agregate$26.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.recent.RecentAttendeeItem;

import java.util.List;

import rx.functions.Func6;

final class AgregateFunc6 implements Func6 {
    private final TimeLineAgregator agregator;

    private AgregateFunc6(TimeLineAgregator agregator) {
        this.agregator = agregator;
    }

    public static Func6 create(TimeLineAgregator agregator) {
        return new AgregateFunc6(agregator);
    }

    @Override
    public Object call(Object items, Object recentItem, Object statuses, Object attendee, Object hideContentBriefcases, Object t6) {
        // Arguments keep the Func6 call order, and the sixth one, t6, is passed last as a List.
        return agregator._lambda$agregate$26((List) items, (RecentAttendeeItem) recentItem, (List) statuses, (Attendee) attendee, (List) hideContentBriefcases, (List) t6);
    }
}
