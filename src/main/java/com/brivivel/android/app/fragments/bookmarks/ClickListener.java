/*
 * Click listener bound to one FavoritesNotesPagerFragment that forwards every click, with the
 * clicked View, to the fragment's onSelectorClicked and keeps no other state.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.view.View;

final class ClickListener implements View.OnClickListener {
    private final FavoritesNotesPagerFragment fragment;

    private ClickListener(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FavoritesNotesPagerFragment fragment) {
        return new ClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onSelectorClicked(view);
    }
}
