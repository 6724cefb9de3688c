/*
 * Binds a conversation id to ChatReactiveDataset.mapMessageUpdate, giving a Message-to-Boolean
 * Func1 usable as a filter on a message stream. The id is fixed when create is called and is
 * passed on every call.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.chat.Message;

import rx.Observable;
import rx.functions.Func1;

final class ChatMessageUpdateMapper implements Func1<Message, Boolean> {
    private final String conversationId;

    private ChatMessageUpdateMapper(String conversationId) {
        this.conversationId = conversationId;
    }

    public static Func1<Message, Boolean> create(String conversationId) {
        return new ChatMessageUpdateMapper(conversationId);
    }

    @Override
    public Boolean call(Message message) {
        return ChatReactiveDataset.mapMessageUpdate(conversationId, message);
    }
}
