/*
 * RxJava callback that, once an attendee is emitted, opens the content menu for a row. It passes
 * the captured view, entry, item and context, together with that attendee, to the holder's
 * showContentMenu. Instances come only from create, and the captured values never change.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.View;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;

import rx.functions.Action1;

final class AttendeeSelectedAction implements Action1 {
    private final ContentViewHolder holder;

    private final View view;
    private final AbstractTimeLineContentEntry entry;
    private final AbstractTimeLineContentItem item;
    private final Context context;

    private AttendeeSelectedAction(
            ContentViewHolder holder,
            View view,
            AbstractTimeLineContentEntry entry,
            AbstractTimeLineContentItem item,
            Context context
    ) {
        this.holder = holder;
        this.view = view;
        this.entry = entry;
        this.item = item;
        this.context = context;
    }

    public static Action1 create(
            ContentViewHolder holder, View view, AbstractTimeLineContentEntry entry,
            AbstractTimeLineContentItem item, Context context) {
        return new AttendeeSelectedAction(holder, view, entry, item, context);
    }

    @Override
    public void call(Object object) {
        // Action1 is used raw, so the emitted value arrives as Object and is cast here. A value
        // that is not an Attendee throws ClassCastException, while null is passed on to
        // showContentMenu.
        holder.showContentMenu(view, entry, item, context, (Attendee)object);
    }
}
