/*
 * Rx Action1 that hands each emitted List to the held ChatFragment's onMessagesLoaded. It keeps no
 * state besides that fragment reference.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

final class ChatListUpdateCallback implements rx.functions.Action1 {
    private final ChatFragment fragment;

    private ChatListUpdateCallback(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static rx.functions.Action1 create(ChatFragment chatFragment) {
        return new ChatListUpdateCallback(chatFragment);
    }

    @Override
    public final void call(Object value) {
        this.fragment.onMessagesLoaded((List) value);
    }
}
