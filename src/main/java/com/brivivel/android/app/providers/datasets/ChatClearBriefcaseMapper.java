/*
 * Binds a conversation id to ChatReactiveDataset.mapClearBriefcase, giving a Func1 from
 * ChatClearBriefcase to Boolean, the predicate shape that Observable.filter takes. The id is fixed
 * when create runs, so make one instance per conversation.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.briefcase.ChatClearBriefcase;

import rx.Observable;
import rx.functions.Func1;

final class ChatClearBriefcaseMapper implements Func1<ChatClearBriefcase, Boolean> {
    /**
     * Passed unchanged to mapClearBriefcase on every call.
     */
    private final String conversationId;

    private ChatClearBriefcaseMapper(String conversationId) {
        this.conversationId = conversationId;
    }

    public static Func1<ChatClearBriefcase, Boolean> create(String conversationId) {
        return new ChatClearBriefcaseMapper(conversationId);
    }

    @Override
    public Boolean call(ChatClearBriefcase clearBriefcase) {
        return ChatReactiveDataset.mapClearBriefcase(conversationId, clearBriefcase);
    }
}
