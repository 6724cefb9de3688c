/*
 * Stateless Func3 that merges three values into one result from the static
 * ConverstationsFragment._lambda$onRefresh$21. getInstance always returns the single shared
 * instance.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.profile.Badge;

import java.util.List;

final class ConversationRefreshCombiner implements rx.functions.Func3 {
    private static final ConversationRefreshCombiner instance;

    @Override
    public final Object call(Object first, Object second, Object third) {
        // Argument order matters: the values are cast in order to List, Badge and List, so sources
        // combined in another order fail the Badge cast.
        return ConverstationsFragment._lambda$onRefresh$21((List) first, (Badge) second, (List) third);
    }

    private ConversationRefreshCombiner() {
    }

    public static rx.functions.Func3 getInstance() {
        return instance;
    }

    static {
        instance = new ConversationRefreshCombiner();
    }
}
