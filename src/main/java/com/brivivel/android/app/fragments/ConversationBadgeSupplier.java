/*
 * Func0 that captures one Badge at creation and, on each call, returns the result of the static
 * ConverstationsFragment._lambda$null$0 for that same Badge.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.profile.Badge;

final class ConversationBadgeSupplier implements rx.functions.Func0 {
    private final Badge badge;

    private ConversationBadgeSupplier(Badge badge) {
        this.badge = badge;
    }

    public static rx.functions.Func0 create(Badge badge) {
        return new ConversationBadgeSupplier(badge);
    }

    @Override
    public final Object call() {
        return ConverstationsFragment._lambda$null$0(this.badge);
    }
}
