/*
 * Runnable that calls stopRefreshing on the AttendeeProfileFragment given to create whenever it
 * runs, so the call can be posted and executed later.
 */
package com.brivivel.android.app.fragments.profiles;

final class PostRunnable implements Runnable {

    private final AttendeeProfileFragment fragment;

    private PostRunnable(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(AttendeeProfileFragment fragment) {
        return new PostRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.stopRefreshing();
    }
}
