/*
 * Forwards each Throwable this Action1 receives to the fragment's showSocialError, using the
 * fragment instance given to create().
 */
package com.brivivel.android.app.fragments.settings;


final class SocialPanelButtonErrorAction implements rx.functions.Action1 {
    private final SocialPanelFragment fragment;

    private SocialPanelButtonErrorAction(SocialPanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SocialPanelFragment fragment) {
        return new SocialPanelButtonErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A value that is not a Throwable fails the cast with ClassCastException.
        fragment.showSocialError((Throwable) value);
    }
}
