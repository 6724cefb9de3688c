package com.brivivel.android.app.fragments;

/**
 * Runnable form of focusMention, for callbacks that take a Runnable.
 */
final class MentionsRefreshRunnable implements Runnable {
    private final MentionsFragment fragment;

    private MentionsRefreshRunnable(MentionsFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(MentionsFragment fragment) {
        return new MentionsRefreshRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.focusMention();
    }
}
