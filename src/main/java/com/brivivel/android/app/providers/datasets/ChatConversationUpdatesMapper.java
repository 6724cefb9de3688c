/*
 * Binds a conversation id to ChatReactiveDataset.mapConversationUpdates, mapping a list to a
 * stream of Strings, a shape that fits flatMap.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.chat.Message;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;

/**
 * The parameter is a raw List, so element types are not checked at compile time; whatever upstream
 * emits is handed on as is.
 */
final class ChatConversationUpdatesMapper implements Func1<List, Observable<String>> {
    private final String conversationId;

    private ChatConversationUpdatesMapper(String conversationId) {
        this.conversationId = conversationId;
    }

    public static Func1<List, Observable<String>> create(String conversationId) {
        return new ChatConversationUpdatesMapper(conversationId);
    }

    @Override
    public Observable<String> call(List messages) {
        return ChatReactiveDataset.mapConversationUpdates(conversationId, messages);
    }
}
