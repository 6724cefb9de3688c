/*
 * Passes each Throwable to the fragment's showConnectError, using the SocialPanelFragment instance
 * given to create().
 */
package com.brivivel.android.app.fragments.settings;


final class SocialPanelErrorConsumer implements rx.functions.Action1 {
    private final SocialPanelFragment fragment;

    private SocialPanelErrorConsumer(SocialPanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SocialPanelFragment fragment) {
        return new SocialPanelErrorConsumer(fragment);
    }

    @Override
    public void call(Object value) {
        // A value that is not a Throwable fails the cast with ClassCastException.
        fragment.showConnectError((Throwable) value);
    }
}
