/*
 * Captures a Throwable at creation and, only when call() runs, returns
 * BadgePanelFragment.isNotCancelled for it.
 */
package com.brivivel.android.app.fragments.settings;


final class BadgePanelErrorCallable implements rx.functions.Func0 {
    private final Throwable error;

    private BadgePanelErrorCallable(Throwable error) {
        this.error = error;
    }

    public static rx.functions.Func0 create(Throwable error) {
        return new BadgePanelErrorCallable(error);
    }

    @Override
    public Object call() {
        // Each call repeats the check on the same captured error.
        return BadgePanelFragment.isNotCancelled(error);
    }
}
