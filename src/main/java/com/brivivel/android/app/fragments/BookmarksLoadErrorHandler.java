/*
 * Shared stateless Func1 that turns each emitted Throwable into whatever the fragment's static
 * onEventError returns.
 */
package com.brivivel.android.app.fragments;


import rx.functions.Func1;

final class BookmarksLoadErrorHandler implements Func1 {
    private static final BookmarksLoadErrorHandler instance = new BookmarksLoadErrorHandler();

    @Override
    public Object call(Object throwable) {
        // The cast requires a Throwable or null as the argument.
        return FavoritesNotesByEventFragment.onEventError((Throwable) throwable);
    }

    private BookmarksLoadErrorHandler() { }

    public static Func1 getInstance() {
        return instance;
    }
}
