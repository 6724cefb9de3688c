/*
 * An Action1 that keeps a controller and an activity and hands each emitted Triple, with that
 * activity, to the controller's _lambda$bindView$15. The constructor is private, so instances come
 * only from create, one per controller and activity pair.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.utils.Triple;

final class AttendeeInfoTripleAction implements rx.functions.Action1 {
    private final AttendeeInfoController controller;
    private final BaseAppActivity activity;

    private AttendeeInfoTripleAction(AttendeeInfoController controller, BaseAppActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AttendeeInfoController controller, BaseAppActivity activity) {
        return new AttendeeInfoTripleAction(controller, activity);
    }

    @Override
    public void call(Object object) {
        controller._lambda$bindView$15(activity, (Triple) object);
    }
}
