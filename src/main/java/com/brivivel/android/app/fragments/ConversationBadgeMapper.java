/*
 * Stateless Func1 that maps each Badge through the static
 * ConverstationsFragment._lambda$onCreate$1 and returns whatever that yields. One shared instance
 * is built in the static initializer.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.profile.Badge;

final class ConversationBadgeMapper implements rx.functions.Func1 {
    private static final ConversationBadgeMapper instance;

    @Override
    public final Object call(Object value) {
        return ConverstationsFragment._lambda$onCreate$1((Badge) value);
    }

    private ConversationBadgeMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    static {
        instance = new ConversationBadgeMapper();
    }
}
