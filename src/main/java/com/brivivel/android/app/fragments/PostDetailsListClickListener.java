/*
 * Captures a fragment and a list at creation. On click, it passes that same list and the clicked
 * View to the fragment's openLikesList.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import java.util.ArrayList;

final class PostDetailsListClickListener implements View.OnClickListener {

    private final PostDetailsFragment fragment;
    /**
     * Raw ArrayList: element types are not checked here, only passed on.
     */
    private final ArrayList list;

    private PostDetailsListClickListener(PostDetailsFragment fragment, ArrayList list) {
        this.fragment = fragment;
        this.list = list;
    }

    public static View.OnClickListener create(PostDetailsFragment fragment, ArrayList list) {
        return new PostDetailsListClickListener(fragment, list);
    }

    @Override
    public void onClick(View view) {
        fragment.openLikesList(list, view);
    }

}
