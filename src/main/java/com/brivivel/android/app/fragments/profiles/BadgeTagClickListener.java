/*
 * Click listener for one BadgeTag: every click calls the static
 * AttendeeInfoController._lambda$null$26 with the captured activity, the tag and the clicked view.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.profile.tags.BadgeTag;

final class BadgeTagClickListener implements View.OnClickListener {
    private final BaseAppActivity activity;
    /**
     * The tag is fixed at create time, so each tag needs its own listener instance.
     */
    private final BadgeTag tag;

    private BadgeTagClickListener(BaseAppActivity activity, BadgeTag tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public static View.OnClickListener create(BaseAppActivity activity, BadgeTag tag) {
        return new BadgeTagClickListener(activity, tag);
    }

    @Override
    public void onClick(View view) {
        AttendeeInfoController._lambda$null$26(activity, tag, view);
    }
}
