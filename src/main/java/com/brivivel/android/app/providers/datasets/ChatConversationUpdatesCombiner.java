/*
 * Exposes ChatReactiveDataset.combineConversationUpdates as a Func2 that takes a conversation id
 * and a stream of single Messages and returns a stream of Message lists. It holds no state, so one
 * shared instance serves every conversation, with the id supplied on each call.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.chat.Message;

import rx.Observable;
import rx.functions.Func2;

import java.util.List;

final class ChatConversationUpdatesCombiner implements Func2<String, Observable<Message>, Observable<List<Message>>> {
    private final static ChatConversationUpdatesCombiner instance = new ChatConversationUpdatesCombiner();

    private ChatConversationUpdatesCombiner() {
    }

    public static Func2<String, Observable<Message>, Observable<List<Message>>> getInstance() {
        return instance;
    }

    @Override
    public Observable<List<Message>> call(String conversationId, Observable<Message> listObservable) {
        return ChatReactiveDataset.combineConversationUpdates(conversationId, listObservable);
    }
}
