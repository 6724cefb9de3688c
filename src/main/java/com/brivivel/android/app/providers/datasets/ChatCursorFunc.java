/*
 * Supplies one page of chat messages per cursor for ItemStreamer. Each call passes the held
 * SocialProvider and the given cursor to ChatReactiveDataset.loadChat and returns its stream of
 * ChatMessagesResponse. The provider is fixed at creation, so every page a streamer asks for goes
 * through the same provider.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.providers.ItemStreamer;
import com.brivivel.android.app.providers.SocialProvider;

import rx.Observable;
import com.brivivel.android.app.model.chat.ChatMessagesResponse;
import com.brivivel.android.app.model.chat.Message;

final class ChatCursorFunc implements ItemStreamer.CursorObservableFunc<Message, ChatMessagesResponse> {
    private final SocialProvider provider;

    private ChatCursorFunc(SocialProvider provider) {
        this.provider = provider;
    }

    public static ItemStreamer.CursorObservableFunc<Message, ChatMessagesResponse> create(SocialProvider provider) {
        return new ChatCursorFunc(provider);
    }

    @Override
    public Observable<ChatMessagesResponse> call(String cursor) {
        return ChatReactiveDataset.loadChat(provider, cursor);
    }
}
