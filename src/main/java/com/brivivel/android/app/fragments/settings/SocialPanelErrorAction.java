/*
 * An error callback that joins an int position fixed at creation with each Throwable and calls the
 * fragment's onConnectError with both.
 */
package com.brivivel.android.app.fragments.settings;


final class SocialPanelErrorAction implements rx.functions.Action1 {
    private final SocialPanelFragment fragment;
    private final int position;

    private SocialPanelErrorAction(SocialPanelFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public static rx.functions.Action1 create(SocialPanelFragment fragment, int position) {
        return new SocialPanelErrorAction(fragment, position);
    }

    @Override
    public void call(Object value) {
        // For example, create(f, 2) reports every error it receives as f.onConnectError(2, error).
        fragment.onConnectError(position, (Throwable) value);
    }
}
