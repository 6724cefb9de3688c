/*
 * Func1 that holds one HubSettings value fixed at creation and, for each attendee, returns
 * TimeLineAgregator._lambda$null$1 applied to those settings and the argument cast to Attendee.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

import rx.functions.Func1;

final class AttendeeHubFilter implements Func1 {
    private final HubSettings settings;

    private AttendeeHubFilter(HubSettings settings) {
        this.settings = settings;
    }

    /**
     * Makes a new instance for each settings value; the stored reference is used for every later
     * call.
     */
    public static Func1 create(HubSettings settings) {
        return new AttendeeHubFilter(settings);
    }

    @Override
    public Object call(Object attendee) {
        return TimeLineAgregator._lambda$null$1(settings, (Attendee) attendee);
    }
}
