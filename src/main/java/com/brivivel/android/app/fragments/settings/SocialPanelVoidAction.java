package com.brivivel.android.app.fragments.settings;


/**
 * No-argument callback that runs a fragment method when invoked through rx.functions.Action0.
 */
final class SocialPanelVoidAction implements rx.functions.Action0 {
    private final SocialPanelFragment fragment;

    private SocialPanelVoidAction(SocialPanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(SocialPanelFragment fragment) {
        return new SocialPanelVoidAction(fragment);
    }

    @Override
    public void call() {
        // Runs on whatever thread invokes a(); no thread switch happens here.
        fragment.onConnectFinished();
    }
}
