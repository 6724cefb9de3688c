package com.brivivel.android.app.fragments.guide;

/**
 * Binds the fragment and a subject so the view-created signal, a Void with no data, can be mapped
 * per fragment.
 */
final class ViewCreatedFunction implements rx.c.e_2 {
    private final TwitterQueryFragment fragment;
    private final rx.h.c_2 subject;

    private ViewCreatedFunction(TwitterQueryFragment fragment, rx.h.c_2 subject) {
        this.fragment = fragment;
        this.subject = subject;
    }

    public static rx.c.e_2 of(TwitterQueryFragment fragment, rx.h.c_2 subject) {
        return new ViewCreatedFunction(fragment, subject);
    }

    @Override
    public Object call(Object o) {
        return fragment._lambda$onViewCreated$1(subject, (Void) o);
    }
}
