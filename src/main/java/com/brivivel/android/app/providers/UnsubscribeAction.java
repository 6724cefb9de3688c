/*
 * Action0 that cancels a captured rx Subscription when run, so it can be registered as a teardown
 * or completion hook.
 */
package com.brivivel.android.app.providers;


final class UnsubscribeAction implements rx.functions.Action0 {
    private final rx.Subscription subscription;

    private UnsubscribeAction(rx.Subscription subscription) {
        this.subscription = subscription;
    }

    public static rx.functions.Action0 create(rx.Subscription subscription) {
        return new UnsubscribeAction(subscription);
    }

    @Override
    public void call() {
        subscription.unsubscribe();
    }
}
