/*
 * One shared, stateless Func1 that maps each Throwable through the static
 * SocialPanelFragment.explainDisconnectError and returns its result.
 */
package com.brivivel.android.app.fragments.settings;


final class SocialPanelErrorFunc implements rx.functions.Func1 {
    /**
     * Shared because call() reads no fields.
     */
    private static final SocialPanelErrorFunc INSTANCE = new SocialPanelErrorFunc();

    private SocialPanelErrorFunc() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return SocialPanelFragment.explainDisconnectError((Throwable) value);
    }
}
