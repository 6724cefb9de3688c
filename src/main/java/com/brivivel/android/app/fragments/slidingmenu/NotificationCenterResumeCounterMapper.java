/*
 * Func1 that, for each emitted Long, calls NotificationCenterFragment.updateNotificationsOnTick
 * with the ReactiveDataFacade captured at creation and that value, then returns the result
 * downstream. Unlike the single-instance callbacks here, create builds a new mapper for each
 * facade.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.providers.ReactiveDataFacade;


final /* synthetic */ class NotificationCenterResumeCounterMapper implements rx.functions.Func1 {
    private final ReactiveDataFacade facade;

    private NotificationCenterResumeCounterMapper(ReactiveDataFacade reactiveDataFacade) {
        this.facade = reactiveDataFacade;
    }

    public static rx.functions.Func1 create(ReactiveDataFacade reactiveDataFacade) {
        return new NotificationCenterResumeCounterMapper(reactiveDataFacade);
    }

    @Override
    public Object call(Object obj) {
        return NotificationCenterFragment.updateNotificationsOnTick(this.facade, (Long) obj);
    }
}
