package com.brivivel.android.app.fragments.slidingmenu;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless error consumer for the resume subscription that forwards the Throwable to the static
 * handler.
 */
final /* synthetic */ class LeftMenuResumeErrorAction implements rx.functions.Action1 {
    private static final LeftMenuResumeErrorAction instance;

    static {
        instance = new LeftMenuResumeErrorAction();
    }

    private LeftMenuResumeErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        LeftMenuFragment._lambda$onResume$68((Throwable) obj);
    }
}
