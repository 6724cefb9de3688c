/*
 * Func1 bound to one ChatReactiveDataset: each emitted item is cast to Long and passed, together
 * with that dataset, to LeftMenuFragment.mapChatId, whose result goes downstream.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;

final class ChatIdMapper implements rx.functions.Func1 {

    /**
     * Fixed at creation, so every id this instance maps is paired with the same dataset.
     */
    private final ChatReactiveDataset chatDataset;

    private ChatIdMapper(ChatReactiveDataset chatDataset) {
        this.chatDataset = chatDataset;
    }

    public static rx.functions.Func1 create(ChatReactiveDataset chatDataset) {
        return new ChatIdMapper(chatDataset);
    }

    @Override
    public Object call(Object aLong) {
        return LeftMenuFragment.mapChatId(chatDataset, (Long) aLong);
    }
}
