/*
 * Shared stateless Action1 that casts each item to a raw List for
 * LeftMenuFragment.onListRefreshed, unlike ListConsumer, which calls onListLoaded.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final class ListRefreshConsumer implements rx.functions.Action1 {

    private static final ListRefreshConsumer instance = new ListRefreshConsumer();

    private ListRefreshConsumer() {}

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object messages) {
        LeftMenuFragment.onListRefreshed((List) messages);
    }
}
