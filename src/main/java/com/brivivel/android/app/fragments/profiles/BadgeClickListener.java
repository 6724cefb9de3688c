/*
 * Forwards each click, together with the BadgeAttributes fixed at create time, to the static
 * AttendeeInfoController._lambda$null$21.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.model.profile.BadgeAttributes;

final class BadgeClickListener implements View.OnClickListener {
    private final BadgeAttributes attributes;

    private BadgeClickListener(BadgeAttributes attributes) {
        this.attributes = attributes;
    }

    public static View.OnClickListener create(BadgeAttributes attributes) {
        return new BadgeClickListener(attributes);
    }

    @Override
    public void onClick(View view) {
        // Only the attributes and the clicked view are passed.
        AttendeeInfoController._lambda$null$21(attributes, view);
    }
}
