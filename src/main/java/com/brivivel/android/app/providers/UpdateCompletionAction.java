/*
 * Action0 holding an rx Subscription that, when run, gives it to a static
 * ReactivePersistenceEngine helper on the update path.
 */
package com.brivivel.android.app.providers;


final class UpdateCompletionAction implements rx.functions.Action0 {
    private final rx.Subscription subscription;

    private UpdateCompletionAction(rx.Subscription subscription) {
        this.subscription = subscription;
    }

    public static rx.functions.Action0 create(rx.Subscription subscription) {
        return new UpdateCompletionAction(subscription);
    }

    @Override
    public void call() {
        // That helper, not this class, decides what happens to the subscription.
        ReactivePersistenceEngine._lambda$update$9(subscription);
    }
}
