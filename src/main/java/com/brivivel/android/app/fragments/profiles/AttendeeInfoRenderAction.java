/*
 * An Action1 that captures a controller, an activity and a view when it is created. On each
 * emission it passes all three, with the emitted Triple, to the controller's _lambda$bindView$27,
 * so each create call yields an instance tied to one view.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.utils.Triple;

final class AttendeeInfoRenderAction implements rx.functions.Action1 {
    private final AttendeeInfoController controller;
    private final BaseAppActivity activity;
    private final View view;

    private AttendeeInfoRenderAction(AttendeeInfoController controller, BaseAppActivity activity, View view) {
        this.controller = controller;
        this.activity = activity;
        this.view = view;
    }

    public static rx.functions.Action1 create(AttendeeInfoController controller, BaseAppActivity activity, View view) {
        return new AttendeeInfoRenderAction(controller, activity, view);
    }

    @Override
    public void call(Object object) {
        // The emitted item must be a Triple, or the cast throws before the controller is reached.
        controller._lambda$bindView$27(activity, view, (Triple) object);
    }
}
