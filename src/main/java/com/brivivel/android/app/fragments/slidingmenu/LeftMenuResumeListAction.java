package com.brivivel.android.app.fragments.slidingmenu;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

/**
 * Stateless consumer for the list emitted on resume; one shared instance is reused.
 */
final /* synthetic */ class LeftMenuResumeListAction implements rx.c.b_2 {
    private static final LeftMenuResumeListAction instance;

    static {
        instance = new LeftMenuResumeListAction();
    }

    private LeftMenuResumeListAction() {
    }

    public static rx.c.b_2 getInstance() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        LeftMenuFragment._lambda$onResume$67((List) obj);
    }
}
