/*
 * View click listener that carries a vCard controller, badge attributes, hub settings and an
 * activity, and on click hands all four plus the clicked view to the controller's
 * _lambda$bindVCardButton$0.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.requestademo.HubSettings;

final class VCardClickListener implements View.OnClickListener {
    private final AttendeeVCardController controller;
    private final BadgeAttributes attributes;
    private final HubSettings settings;
    /**
     * A strong reference to the activity, kept for as long as this listener is reachable.
     */
    private final BaseAppActivity activity;

    private VCardClickListener(AttendeeVCardController controller, BadgeAttributes attributes, HubSettings settings, BaseAppActivity activity) {
        this.controller = controller;
        this.attributes = attributes;
        this.settings = settings;
        this.activity = activity;
    }

    public static View.OnClickListener create(AttendeeVCardController controller, BadgeAttributes attributes, HubSettings settings, BaseAppActivity activity) {
        return new VCardClickListener(controller, attributes, settings, activity);
    }

    @Override
    public void onClick(View view) {
        // Arguments go in the order attributes, settings, activity, view; a different order in a
        // create call would not compile because the types differ.
        controller._lambda$bindVCardButton$0(attributes, settings, activity, view);
    }
}
