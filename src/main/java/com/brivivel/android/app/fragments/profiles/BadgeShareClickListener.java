/*
 * Click listener that passes the BadgeAttributes captured by create and the tapped view to the
 * static AttendeeInfoController._lambda$null$23 on every click.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.model.profile.BadgeAttributes;

final class BadgeShareClickListener implements View.OnClickListener {
    private final BadgeAttributes attributes;

    private BadgeShareClickListener(BadgeAttributes attributes) {
        this.attributes = attributes;
    }

    public static View.OnClickListener create(BadgeAttributes attributes) {
        return new BadgeShareClickListener(attributes);
    }

    @Override
    public void onClick(View view) {
        // The attributes reference is final and never changes.
        AttendeeInfoController._lambda$null$23(attributes, view);
    }
}
