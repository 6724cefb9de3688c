/*
 * Action1 that casts each emitted value to Integer and passes it to the held ChatFragment's
 * notifyAdapterChanged. A non-Integer value fails with ClassCastException.
 */
package com.brivivel.android.app.fragments;

final class ChatUnreadCountCallback implements rx.functions.Action1 {
    private final ChatFragment fragment;

    private ChatUnreadCountCallback(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static rx.functions.Action1 create(ChatFragment chatFragment) {
        return new ChatUnreadCountCallback(chatFragment);
    }

    @Override
    public final void call(Object value) {
        this.fragment.notifyAdapterChanged((Integer) value);
    }
}
