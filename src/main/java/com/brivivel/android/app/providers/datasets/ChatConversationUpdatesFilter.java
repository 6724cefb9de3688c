/*
 * Gives a Func1 that passes a list of Messages to ChatReactiveDataset.filterConversationUpdates
 * and returns that method's stream of single Messages. The conversation id is fixed when create
 * runs, so make one instance per conversation. The list-to-stream shape fits flatMap.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.chat.Message;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;

final class ChatConversationUpdatesFilter implements Func1<List<Message>, Observable<Message>> {
    private final String conversationId;

    private ChatConversationUpdatesFilter(String conversationId) {
        this.conversationId = conversationId;
    }

    public static Func1<List<Message>, Observable<Message>> create(String conversationId) {
        return new ChatConversationUpdatesFilter(conversationId);
    }

    @Override
    public Observable<Message> call(List<Message> messages) {
        return ChatReactiveDataset.filterConversationUpdates(conversationId, messages);
    }
}
