/*
 * Func1 bound to both a TimeLineAgregator and a HubSettings value chosen at creation. Each call
 * casts its argument to AttendeeListResponse and returns that agregator's _lambda$null$3, with the
 * stored settings passed first.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.attendee.AttendeeListResponse;
import com.brivivel.android.app.model.requestademo.HubSettings;

import rx.functions.Func1;

final class AttendeeListResponseFunc implements Func1 {
    private final TimeLineAgregator agregator;
    private final HubSettings settings;

    private AttendeeListResponseFunc(TimeLineAgregator agregator, HubSettings settings) {
        this.agregator = agregator;
        this.settings = settings;
    }

    /**
     * Unlike AttendeeHubFilter, the delegate is an instance method, so the agregator reference
     * must be kept along with the settings.
     */
    public static Func1 create(TimeLineAgregator agregator, HubSettings settings) {
        return new AttendeeListResponseFunc(agregator, settings);
    }

    @Override
    public Object call(Object response) {
        return agregator._lambda$null$3(settings, (AttendeeListResponse) response);
    }
}
