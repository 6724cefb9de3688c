/*
 * Captures one Badge and defers FlowUtils._lambda$null$10 until the Func0 is called, running it
 * again on every call instead of once at creation.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

final class BadgeFlowAction implements Func0 {
    private final Badge badge;

    private BadgeFlowAction(Badge badge) {
        this.badge = badge;
    }

    public static Func0 of(Badge badge) {
        return new BadgeFlowAction(badge);
    }

    @Override
    public Object call() {
        return FlowUtils._lambda$null$10(badge);
    }
}
