package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

/**
 * Shared stateless consumer that forwards a loaded List to LeftMenuFragment.onListLoaded.
 */
final class ListConsumer implements rx.c.b_2 {

    private static final ListConsumer instance = new ListConsumer();

    private ListConsumer() {}

    public static rx.c.b_2 get() {
        return instance;
    }

    @Override
    public void call(Object messages) {
        LeftMenuFragment.onListLoaded((List) messages);
    }
}
