/*
 * Rx action bound at creation to one tab's TabViewHolder; each emitted Integer count is written to
 * that holder through the static FavoritesPagerAdapter.setTabCount, so one action serves exactly
 * one tab.
 */
package com.brivivel.android.app.fragments.bookmarks;

import rx.functions.Action1;

final class TabSelectedAction implements Action1 {
    private final FavoritesNotesPagerFragment.FavoritesPagerAdapter.TabViewHolder holder;

    private TabSelectedAction(FavoritesNotesPagerFragment.FavoritesPagerAdapter.TabViewHolder holder) {
        this.holder = holder;
    }

    public static Action1 create(FavoritesNotesPagerFragment.FavoritesPagerAdapter.TabViewHolder holder) {
        return new TabSelectedAction(holder);
    }

    @Override
    public void call(Object count) {
        FavoritesNotesPagerFragment.FavoritesPagerAdapter.setTabCount(this.holder, (Integer) count);
    }
}
