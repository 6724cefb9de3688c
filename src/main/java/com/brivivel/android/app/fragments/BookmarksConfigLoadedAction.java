/*
 * Shared stateless Action1 that forwards each emitted AppStageConfig to the fragment's static
 * logConfigEmitted.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;


import rx.functions.Action1;

final class BookmarksConfigLoadedAction implements Action1 {
    private static final BookmarksConfigLoadedAction instance = new BookmarksConfigLoadedAction();

    @Override
    public void call(Object appStageConfig) {
        // The cast throws ClassCastException for any emission that is not an AppStageConfig, while
        // null passes through to logConfigEmitted.
        FavoritesNotesByEventFragment.logConfigEmitted((AppStageConfig) appStageConfig);
    }

    private BookmarksConfigLoadedAction() { }

    public static Action1 getInstance() {
        return instance;
    }
}
