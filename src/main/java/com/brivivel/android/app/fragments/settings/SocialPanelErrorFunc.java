package com.brivivel.android.app.fragments.settings;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless singleton that turns a Throwable into a value through a static fragment method.
 */
final class SocialPanelErrorFunc implements rx.c.e_2 {
    private static final SocialPanelErrorFunc INSTANCE = new SocialPanelErrorFunc();

    private SocialPanelErrorFunc() {}

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object value) {
        return SocialPanelFragment._lambda$socialButtonAction$3((Throwable) value);
    }
}
