/*
 * Runnable that calls MainActivity.resetCanExit when run, so the reset can be posted or scheduled
 * instead of made inline.
 */
package com.brivivel.android.app.activities;

final class MainCanExitRunnable implements Runnable {
    private final MainActivity activity;

    private MainCanExitRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new MainCanExitRunnable(activity);
    }

    @Override
    public void run() {
        activity.resetCanExit();
    }
}
