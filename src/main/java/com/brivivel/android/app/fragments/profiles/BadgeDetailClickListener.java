/*
 * Click listener holding one BadgeAttributes value. Each click hands that value and the clicked
 * view to the static AttendeeInfoController._lambda$null$22 and keeps no other state.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.model.profile.BadgeAttributes;

final class BadgeDetailClickListener implements View.OnClickListener {
    private final BadgeAttributes attributes;

    private BadgeDetailClickListener(BadgeAttributes attributes) {
        this.attributes = attributes;
    }

    public static View.OnClickListener create(BadgeAttributes attributes) {
        return new BadgeDetailClickListener(attributes);
    }

    @Override
    public void onClick(View view) {
        AttendeeInfoController._lambda$null$22(attributes, view);
    }
}
