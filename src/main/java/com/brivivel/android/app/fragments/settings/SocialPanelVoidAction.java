package com.brivivel.android.app.fragments.settings;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * No-argument callback that runs a fragment method when invoked through rx.c.a_2.
 */
final class SocialPanelVoidAction implements rx.c.a_2 {
    private final SocialPanelFragment fragment;

    private SocialPanelVoidAction(SocialPanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.a_2 create(SocialPanelFragment fragment) {
        return new SocialPanelVoidAction(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void a() {
        // Runs on whatever thread invokes a(); no thread switch happens here.
        fragment._lambda$onRequestSocialPersonSuccess$12();
    }
}
