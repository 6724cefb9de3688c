/*
 * Rx action that binds a FavoritesNotesPagerFragment and a Bundle at creation and, for each
 * emitted List, calls the fragment's onFeatureGroupsLoaded with that Bundle and the list. The
 * Bundle given to create is reused on every emission.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.os.Bundle;

import java.util.List;

import rx.functions.Action1;

final class ListLoadedAction implements Action1 {
    private final FavoritesNotesPagerFragment fragment;
    private final Bundle bundle;

    private ListLoadedAction(FavoritesNotesPagerFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    public static Action1 create(FavoritesNotesPagerFragment fragment, Bundle bundle) {
        return new ListLoadedAction(fragment, bundle);
    }

    @Override
    public void call(Object items) {
        this.fragment.onFeatureGroupsLoaded(this.bundle, (List)items);
    }
}
