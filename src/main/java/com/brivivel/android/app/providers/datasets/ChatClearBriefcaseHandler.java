/*
 * Exposes ChatReactiveDataset.handleClearBriefcase as a Func1 that turns a ChatClearBriefcase into
 * a String, ready for a map step in a chat stream.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.briefcase.ChatClearBriefcase;

import rx.Observable;
import rx.functions.Func1;

final class ChatClearBriefcaseHandler implements Func1<ChatClearBriefcase, String> {
    /**
     * The handler holds no state, so a single instance is shared by every caller.
     */
    private final static ChatClearBriefcaseHandler instance = new ChatClearBriefcaseHandler();

    private ChatClearBriefcaseHandler() {
    }

    public static Func1<ChatClearBriefcase, String> getInstance() {
        return instance;
    }

    @Override
    public String call(ChatClearBriefcase clearBriefcase) {
        return ChatReactiveDataset.handleClearBriefcase(clearBriefcase);
    }
}
