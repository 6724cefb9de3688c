/*
 * Stateless RxJava Func3 that joins three upstream values, cast in order to Attendee, Boolean and
 * HubSettings, by passing them to AttendeeSocialController._lambda$bindView$0 and returning its
 * result, so the sources must be combined in that order.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

final class AttendeeSocialCombiner implements rx.functions.Func3 {

    private static final AttendeeSocialCombiner INSTANCE = new AttendeeSocialCombiner();

    private AttendeeSocialCombiner() { }

    public static rx.functions.Func3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call( Object o, Object o2, Object o3 ) {
        return AttendeeSocialController._lambda$bindView$0((Attendee) o, (Boolean) o2, (HubSettings) o3);
    }
}
