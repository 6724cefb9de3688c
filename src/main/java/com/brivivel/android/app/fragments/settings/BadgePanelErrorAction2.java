package com.brivivel.android.app.fragments.settings;


/**
 * Sends each Throwable to a fragment instance error method.
 */
final class BadgePanelErrorAction2 implements rx.functions.Action1 {
    private final BadgePanelFragment fragment;

    private BadgePanelErrorAction2(BadgePanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BadgePanelFragment fragment) {
        return new BadgePanelErrorAction2(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onProfileLoadError((Throwable) value);
    }
}
