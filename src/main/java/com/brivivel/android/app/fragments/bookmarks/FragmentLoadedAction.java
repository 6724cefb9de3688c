/*
 * Rx action bound to one FavoritesFragment that passes each emitted value, cast to a Notification,
 * to the fragment's _lambda$onViewCreated$9 and produces nothing itself.
 */
package com.brivivel.android.app.fragments.bookmarks;

import rx.functions.Action1;

final class FragmentLoadedAction implements Action1 {
    private final FavoritesFragment fragment;

    private FragmentLoadedAction(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FavoritesFragment fragment) {
        return new FragmentLoadedAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The value must be an rx.Notification or the cast throws.
        this.fragment._lambda$onViewCreated$9((rx.Notification) value);
    }
}
