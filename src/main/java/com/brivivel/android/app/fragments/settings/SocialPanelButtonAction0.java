/*
 * A zero-argument action that calls the fragment's onDisconnectFinished each time it runs, holding
 * the fragment for as long as the action is referenced.
 */
package com.brivivel.android.app.fragments.settings;


final class SocialPanelButtonAction0 implements rx.functions.Action0 {
    private final SocialPanelFragment fragment;

    private SocialPanelButtonAction0(SocialPanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(SocialPanelFragment fragment) {
        return new SocialPanelButtonAction0(fragment);
    }

    @Override
    public void call() {
        fragment.onDisconnectFinished();
    }
}
