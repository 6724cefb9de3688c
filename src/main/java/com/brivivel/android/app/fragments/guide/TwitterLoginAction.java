package com.brivivel.android.app.fragments.guide;

/**
 * Zero-argument action that starts the fragment's login step, keeping a reference to the fragment
 * it was made for.
 */
final class TwitterLoginAction implements rx.c.a_2 {
    private final TwitterQueryFragment fragment;

    private TwitterLoginAction(TwitterQueryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.a_2 of(TwitterQueryFragment fragment) {
        return new TwitterLoginAction(fragment);
    }

    @Override
    public void a() {
        fragment._lambda$login$17();
    }
}
