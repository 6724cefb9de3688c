/*
 * Stateless function that maps a List to the result of the adapter's static hiddenContentIds; one
 * shared instance is used since it keeps no state.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

final class ListMapper implements rx.functions.Func1 {

    private static final ListMapper INSTANCE = new ListMapper();

    private ListMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return PhotoDetailsFragment.PhotoPagerAdapter.hiddenContentIds((List) o);
    }
}
