/*
 * Shared stateless Action1 that casts each emitted item to a raw List and passes it to the static
 * LeftMenuFragment.onListLoaded.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final class ListConsumer implements rx.functions.Action1 {

    private static final ListConsumer instance = new ListConsumer();

    private ListConsumer() {}

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object messages) {
        LeftMenuFragment.onListLoaded((List) messages);
    }
}
