/*
 * Stateless Func2 adapter pairing an Attendee with HubSettings: it casts the two arguments in that
 * order and returns TimeLineAgregator._lambda$static$35 for them.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

import rx.functions.Func2;

final class AttendeeHubSelector implements Func2 {
    private static final AttendeeHubSelector instance = new AttendeeHubSelector();

    private AttendeeHubSelector() {}

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object attendee, Object hubSettings) {
        // Arguments arrive in Func2 order, with the attendee first and the settings second.
        return TimeLineAgregator._lambda$static$35((Attendee) attendee, (HubSettings) hubSettings);
    }
}
