/*
 * An Action1 that captures a com.androidsocialnetworks.lib.d_2 listener and, for each emitted
 * String, calls the static SocialPanelFragment.onDisconnectSuccess with that listener and the
 * String.
 */
package com.brivivel.android.app.fragments.settings;


final class SocialButtonPanelAction implements rx.functions.Action1 {
    private final com.androidsocialnetworks.lib.d_2 listener;

    private SocialButtonPanelAction(com.androidsocialnetworks.lib.d_2 listener) {
        this.listener = listener;
    }

    public static rx.functions.Action1 create(com.androidsocialnetworks.lib.d_2 listener) {
        return new SocialButtonPanelAction(listener);
    }

    @Override
    public void call(Object value) {
        // The listener is fixed at creation; only the String comes from the stream.
        SocialPanelFragment.onDisconnectSuccess(listener, (String) value);
    }
}
