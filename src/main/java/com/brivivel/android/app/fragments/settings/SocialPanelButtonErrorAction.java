package com.brivivel.android.app.fragments.settings;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Sends each Throwable to a fragment instance error method.
 */
final class SocialPanelButtonErrorAction implements rx.functions.Action1 {
    private final SocialPanelFragment fragment;

    private SocialPanelButtonErrorAction(SocialPanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SocialPanelFragment fragment) {
        return new SocialPanelButtonErrorAction(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object value) {
        fragment._lambda$socialButtonAction$8((Throwable) value);
    }
}
