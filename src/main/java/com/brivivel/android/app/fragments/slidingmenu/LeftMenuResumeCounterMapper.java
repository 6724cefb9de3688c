/*
 * Func1 that takes a Long from each emission and returns LeftMenuFragment._lambda$onResume$66
 * called with the ReactiveDataFacade captured at creation and that value. Every emission of the
 * stream uses the same facade.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.providers.ReactiveDataFacade;


final /* synthetic */ class LeftMenuResumeCounterMapper implements rx.functions.Func1 {
    private final ReactiveDataFacade facade;

    private LeftMenuResumeCounterMapper(ReactiveDataFacade reactiveDataFacade) {
        this.facade = reactiveDataFacade;
    }

    public static rx.functions.Func1 create(ReactiveDataFacade reactiveDataFacade) {
        return new LeftMenuResumeCounterMapper(reactiveDataFacade);
    }

    @Override
    public Object call(Object obj) {
        return LeftMenuFragment._lambda$onResume$66(this.facade, (Long) obj);
    }
}
