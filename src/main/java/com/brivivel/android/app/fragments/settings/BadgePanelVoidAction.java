package com.brivivel.android.app.fragments.settings;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * No-argument callback that runs a fragment method.
 */
final class BadgePanelVoidAction implements rx.c.a_2 {
    private final BadgePanelFragment fragment;

    private BadgePanelVoidAction(BadgePanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.a_2 create(BadgePanelFragment fragment) {
        return new BadgePanelVoidAction(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void a() {
        fragment._lambda$onViewCreated$19();
    }
}
