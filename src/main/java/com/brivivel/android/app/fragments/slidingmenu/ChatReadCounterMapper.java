/*
 * Shared stateless Func1 that casts each item to ChatReadBriefcase and returns
 * LeftMenuFragment.mapChatReadCount of it. It differs from ChatReadMapper only in the static
 * method it calls.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.briefcase.ChatReadBriefcase;

final class ChatReadCounterMapper implements rx.functions.Func1 {

    private static final ChatReadCounterMapper instance = new ChatReadCounterMapper();

    private ChatReadCounterMapper() {}

    public static rx.functions.Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object chatReadBriefcase) {
        return LeftMenuFragment.mapChatReadCount((ChatReadBriefcase) chatReadBriefcase);
    }
}
