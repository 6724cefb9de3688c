package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

/**
 * Shared stateless consumer that forwards a refreshed List to LeftMenuFragment.onListRefreshed.
 */
final class ListRefreshConsumer implements rx.c.b_2 {

    private static final ListRefreshConsumer instance = new ListRefreshConsumer();

    private ListRefreshConsumer() {}

    public static rx.c.b_2 get() {
        return instance;
    }

    @Override
    public void call(Object messages) {
        LeftMenuFragment.onListRefreshed((List) messages);
    }
}
