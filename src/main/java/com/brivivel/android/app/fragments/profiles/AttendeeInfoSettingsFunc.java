/*
 * A Func1 bound to one controller and one Observable. For each HubSettings it receives, it returns
 * the controller's _lambda$bindView$14 result for those settings, and the same captured observable
 * is used on every call.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.requestademo.HubSettings;

import rx.Observable;

final class AttendeeInfoSettingsFunc implements rx.functions.Func1 {
    private final AttendeeInfoController controller;
    private final Observable observable;

    private AttendeeInfoSettingsFunc(AttendeeInfoController controller, Observable observable) {
        this.controller = controller;
        this.observable = observable;
    }

    public static rx.functions.Func1 create(AttendeeInfoController controller, Observable observable) {
        return new AttendeeInfoSettingsFunc(controller, observable);
    }

    @Override
    public Object call(Object object) {
        return controller._lambda$bindView$14(observable, (HubSettings) object);
    }
}
