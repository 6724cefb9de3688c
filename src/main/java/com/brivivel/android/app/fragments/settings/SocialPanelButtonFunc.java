/*
 * Maps each emitted String to whatever the fragment's updateProfileAfterDisconnect returns,
 * holding the SocialPanelFragment passed to create().
 */
package com.brivivel.android.app.fragments.settings;


final class SocialPanelButtonFunc implements rx.functions.Func1 {
    private final SocialPanelFragment fragment;

    private SocialPanelButtonFunc(SocialPanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(SocialPanelFragment fragment) {
        return new SocialPanelButtonFunc(fragment);
    }

    @Override
    public Object call(Object value) {
        // A value that is not a String fails the cast with ClassCastException.
        return fragment.updateProfileAfterDisconnect((String) value);
    }
}
