/*
 * Error callback with no fields that casts each value it receives to Throwable and passes it to
 * the static LeftMenuFragment._lambda$onResume$68.
 */
package com.brivivel.android.app.fragments.slidingmenu;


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
    public void call(Object obj) {
        LeftMenuFragment._lambda$onResume$68((Throwable) obj);
    }
}
