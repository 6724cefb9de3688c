/*
 * Maps each emitted String to whatever the fragment's updateProfileAfterConnect returns, keeping
 * the fragment referenced while this function lives.
 */
package com.brivivel.android.app.fragments.settings;


final class SocialPanelStringFunc implements rx.functions.Func1 {
    private final SocialPanelFragment fragment;

    private SocialPanelStringFunc(SocialPanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(SocialPanelFragment fragment) {
        return new SocialPanelStringFunc(fragment);
    }

    @Override
    public Object call(Object value) {
        // A value that is not a String fails the cast with ClassCastException.
        return fragment.updateProfileAfterConnect((String) value);
    }
}
