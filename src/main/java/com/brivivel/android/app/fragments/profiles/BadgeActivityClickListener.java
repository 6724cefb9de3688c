/*
 * Turns a view click into a call to the static AttendeeInfoController._lambda$null$24, passing the
 * activity and badge attributes captured by create plus the clicked view.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.profile.BadgeAttributes;

final class BadgeActivityClickListener implements View.OnClickListener {
    /**
     * A strong reference to the activity, kept for as long as this listener is reachable.
     */
    private final BaseAppActivity activity;
    private final BadgeAttributes attributes;

    private BadgeActivityClickListener(BaseAppActivity activity, BadgeAttributes attributes) {
        this.activity = activity;
        this.attributes = attributes;
    }

    public static View.OnClickListener create(BaseAppActivity activity, BadgeAttributes attributes) {
        return new BadgeActivityClickListener(activity, attributes);
    }

    @Override
    public void onClick(View view) {
        // Argument order is activity, attributes, then the view that Android passes to onClick.
        AttendeeInfoController._lambda$null$24(activity, attributes, view);
    }
}
