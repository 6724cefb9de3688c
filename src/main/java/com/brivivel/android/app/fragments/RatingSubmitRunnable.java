package com.brivivel.android.app.fragments;

/**
 * Runnable that resets the star bar's scale when run, not when created.
 */
final class RatingSubmitRunnable implements Runnable {

    private final RatingFragment fragment;

    private RatingSubmitRunnable(RatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.resetStarScale();
    }

    /**
     * Each call returns a new runnable bound to this fragment.
     */
    public static Runnable create(RatingFragment fragment) {
        return new RatingSubmitRunnable(fragment);
    }

}
