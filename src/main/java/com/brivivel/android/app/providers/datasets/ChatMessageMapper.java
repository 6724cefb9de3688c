/*
 * Binds a conversation id to ChatReactiveDataset.mapMessage, giving a Message-to-Boolean Func1
 * that fits Observable.filter. The id is stored at creation, so each conversation needs its own
 * instance.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.chat.Message;

import rx.functions.Func1;

final class ChatMessageMapper implements Func1<Message, Boolean> {
    private final String conversationId;

    private ChatMessageMapper(String conversationId) {
        this.conversationId = conversationId;
    }

    public static Func1<Message, Boolean> create(String conversationId) {
        return new ChatMessageMapper(conversationId);
    }

    @Override
    public Boolean call(Message message) {
        return ChatReactiveDataset.mapMessage(conversationId, message);
    }
}
