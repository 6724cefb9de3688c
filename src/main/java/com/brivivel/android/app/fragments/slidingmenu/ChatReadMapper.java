/*
 * Shared stateless Func1 that casts each item to ChatReadBriefcase and returns
 * LeftMenuFragment.mapChatRead of it. An item of any other type fails the cast with
 * ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.briefcase.ChatReadBriefcase;

final class ChatReadMapper implements rx.functions.Func1 {

    private static final ChatReadMapper instance = new ChatReadMapper();

    private ChatReadMapper() {}

    public static rx.functions.Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object chatReadBriefcase) {
        return LeftMenuFragment.mapChatRead((ChatReadBriefcase) chatReadBriefcase);
    }
}
