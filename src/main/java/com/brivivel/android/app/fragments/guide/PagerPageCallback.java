/*
 * Action1 that casts each emitted value to Integer and passes it to onApplicationColorChanged on
 * the PagerFragment captured at creation.
 */
package com.brivivel.android.app.fragments.guide;

final class PagerPageCallback implements rx.functions.Action1 {

    private final PagerFragment fragment;

    private PagerPageCallback(PagerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(PagerFragment fragment) {
        return new PagerPageCallback(fragment);
    }

    @Override
    public void call(Object position) {
        fragment.onApplicationColorChanged((Integer) position);
    }
}
