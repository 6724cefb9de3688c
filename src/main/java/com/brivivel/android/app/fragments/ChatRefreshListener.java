/*
 * Swipe-to-refresh listener bound to one ChatFragment: each onRefresh calls the fragment's
 * loadOlderMessages. The private constructor means instances come only from create.
 */
package com.brivivel.android.app.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

final class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final ChatFragment fragment;

    private ChatRefreshListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(ChatFragment chatFragment) {
        return new ChatRefreshListener(chatFragment);
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadOlderMessages();
    }
}
