/*
 * Callback with no fields that passes each emitted List to the static
 * LeftMenuFragment._lambda$onResume$67. It returns nothing, so it is the last step in a chain.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final /* synthetic */ class LeftMenuResumeListAction implements rx.functions.Action1 {
    private static final LeftMenuResumeListAction instance;

    static {
        instance = new LeftMenuResumeListAction();
    }

    private LeftMenuResumeListAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        LeftMenuFragment._lambda$onResume$67((List) obj);
    }
}
