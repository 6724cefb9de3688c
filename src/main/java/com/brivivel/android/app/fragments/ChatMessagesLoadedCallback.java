/*
 * Stateless Action1 that forwards each emitted List to the static ChatFragment.logNewMessages. The
 * static initializer builds the single shared instance that getInstance always returns.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

final class ChatMessagesLoadedCallback implements rx.functions.Action1 {
    private static final ChatMessagesLoadedCallback instance;

    @Override
    public final void call(Object value) {
        ChatFragment.logNewMessages((List) value);
    }

    private ChatMessagesLoadedCallback() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    static {
        instance = new ChatMessagesLoadedCallback();
    }
}
