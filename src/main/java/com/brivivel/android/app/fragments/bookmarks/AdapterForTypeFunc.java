/*
 * Rx function that keeps a set and a type string fixed at creation and hands each incoming
 * Observable, with both, to FavoritesFragment._lambda$getAdapterFor$17, returning that method's
 * result unchanged.
 */
package com.brivivel.android.app.fragments.bookmarks;

import java.util.Set;

import rx.Observable;
import rx.functions.Func1;

final class AdapterForTypeFunc implements Func1 {
    private final Set set;
    private final String type;

    private AdapterForTypeFunc(Set set, String type) {
        this.set = set;
        this.type = type;
    }

    public static Func1 create(Set set, String type) {
        return new AdapterForTypeFunc(set, type);
    }

    @Override
    public Object call(Object observable) {
        return FavoritesFragment._lambda$getAdapterFor$17(this.set, this.type, (Observable)observable);
    }
}
