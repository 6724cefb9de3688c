package com.brivivel.android.app.fragments;

/**
 * Stateless mapper for rx.Observable values that routes them to a static fragment method; one instance is
 * shared.
 */
final class ConversationResultMapper implements rx.functions.Func1 {
    private static final ConversationResultMapper instance;

    @Override
    public final Object call(Object value) {
        return ConverstationsFragment._lambda$null$9((rx.Observable) value);
    }

    private ConversationResultMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    static {
        instance = new ConversationResultMapper();
    }
}
