package com.brivivel.android.app.providers;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Action that releases the captured subscription when it is invoked.
 */
final class UnsubscribeAction implements rx.c.a_2 {
    private final rx.g_2 subscription;

    private UnsubscribeAction(rx.g_2 subscription) {
        this.subscription = subscription;
    }

    public static rx.c.a_2 create(rx.g_2 subscription) {
        return new UnsubscribeAction(subscription);
    }

    @Override
    @LambdaForm$Hidden
    public void a() {
        // Releases the captured subscription so it stops receiving items.
        subscription.b_();
    }
}
