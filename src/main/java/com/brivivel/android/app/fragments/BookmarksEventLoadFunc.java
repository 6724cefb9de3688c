/*
 * Func1 that fixes an event id and a list position when it is created, then returns the fragment's
 * toBookmarksEvent result for that id, that position and each emitted AppStageConfig.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;


import rx.functions.Func1;

final class BookmarksEventLoadFunc implements Func1 {
    private final FavoritesNotesByEventFragment fragment;
    private final String eventId;
    /**
     * The position is stored as given; nothing here checks it against any list size.
     */
    private final int position;

    private BookmarksEventLoadFunc(FavoritesNotesByEventFragment fragment, String eventId, int position) {
        this.fragment = fragment;
        this.eventId = eventId;
        this.position = position;
    }

    public static Func1 create(FavoritesNotesByEventFragment fragment, String eventId, int position) {
        return new BookmarksEventLoadFunc(fragment, eventId, position);
    }

    @Override
    public Object call(Object appStageConfig) {
        // The same eventId and position are reused for every config that is emitted.
        return fragment.toBookmarksEvent(eventId, position, (AppStageConfig) appStageConfig);
    }
}
