/*
 * Stateless Rx mapping function shared through one INSTANCE that turns each emitted Identifiable
 * into the value of its getId; any emission that is not Identifiable fails the cast.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.data.Identifiable;

import rx.functions.Func1;

final class IdentifiableIdExtractor implements Func1 {
    private static final IdentifiableIdExtractor INSTANCE = new IdentifiableIdExtractor();

    private IdentifiableIdExtractor() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object identifiable) {
        return ((Identifiable)identifiable).getId();
    }
}
