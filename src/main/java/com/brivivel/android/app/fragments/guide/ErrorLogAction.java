/*
 * RxJava action that casts each received object to Throwable and hands it to the captured
 * fragment's showSearchError.
 */
package com.brivivel.android.app.fragments.guide;

final class ErrorLogAction implements rx.functions.Action1 {
    private final TwitterQueryFragment fragment;

    private ErrorLogAction(TwitterQueryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 of(TwitterQueryFragment fragment) {
        return new ErrorLogAction(fragment);
    }

    @Override
    public void call(Object o) {
        // A value that is not a Throwable fails this cast with ClassCastException.
        fragment.showSearchError((Throwable) o);
    }
}
