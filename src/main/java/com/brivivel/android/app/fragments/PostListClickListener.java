/*
 * Click handler that takes one List when it is built and, on each click, passes that list with the
 * clicked View to the fragment's showNewItems.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import java.util.List;

final class PostListClickListener implements View.OnClickListener {
    private final TimeLineFragment fragment;
    /**
     * Set at construction, so each click shows this same list.
     */
    private final List list;

    private PostListClickListener(TimeLineFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    public static View.OnClickListener of(TimeLineFragment fragment, List list) {
        return new PostListClickListener(fragment, list);
    }

    @Override
    public void onClick(View view) {
        fragment.showNewItems(list, view);
    }
}
