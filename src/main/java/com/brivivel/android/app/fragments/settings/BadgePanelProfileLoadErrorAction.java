/*
 * An error callback that forwards each Throwable from an Rx subscription to the fragment's
 * onProfileLoadError; the fragment stays referenced while this action lives.
 */
package com.brivivel.android.app.fragments.settings;


final class BadgePanelProfileLoadErrorAction implements rx.functions.Action1 {
    private final BadgePanelFragment fragment;

    private BadgePanelProfileLoadErrorAction(BadgePanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BadgePanelFragment fragment) {
        return new BadgePanelProfileLoadErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A value that is not a Throwable fails the cast with ClassCastException.
        fragment.onProfileLoadError((Throwable) value);
    }
}
