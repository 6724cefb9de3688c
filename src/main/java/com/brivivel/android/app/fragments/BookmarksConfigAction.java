/*
 * Shared stateless Action1 that hands each emitted AppStageConfig to the fragment's static
 * logGroupEmitted.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;


import rx.functions.Action1;

final class BookmarksConfigAction implements Action1 {
    /**
     * One eagerly built instance is returned by every getInstance call, since the action keeps no
     * state.
     */
    private static final BookmarksConfigAction instance = new BookmarksConfigAction();

    @Override
    public void call(Object appStageConfig) {
        FavoritesNotesByEventFragment.logGroupEmitted((AppStageConfig) appStageConfig);
    }

    private BookmarksConfigAction() { }

    public static Action1 getInstance() {
        return instance;
    }
}
