/*
 * Action1 that hands each emitted Profile to the fragment's onProfileLoaded.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.profile.Profile;


import rx.functions.Action1;

final class ProfileLoadedAction implements Action1 {
    private final FavoritesNotesByEventFragment fragment;

    private ProfileLoadedAction(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FavoritesNotesByEventFragment fragment) {
        return new ProfileLoadedAction(fragment);
    }

    @Override
    public void call(Object profile) {
        // Each emission causes one call, and a value of another type fails the cast with
        // ClassCastException before the fragment runs.
        fragment.onProfileLoaded((Profile) profile);
    }
}
