/*
 * Returns the current adItems result from the held TimeLineFragment on every call, so rx can read
 * it when needed instead of at construction.
 */
package com.brivivel.android.app.fragments;


final class OnResumeSupplier implements rx.functions.Func0 {
    private final TimeLineFragment fragment;

    private OnResumeSupplier(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func0 of(TimeLineFragment fragment) {
        return new OnResumeSupplier(fragment);
    }

    @Override
    public Object call() {
        return fragment.adItems();
    }
}
