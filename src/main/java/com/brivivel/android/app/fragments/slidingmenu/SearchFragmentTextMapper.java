/*
 * Func1 with no fields that returns SearchFragment.isNotEmpty for each emitted String. One
 * instance, made when the class loads, is shared.
 */
package com.brivivel.android.app.fragments.slidingmenu;


final /* synthetic */ class SearchFragmentTextMapper implements rx.functions.Func1 {
    private static final SearchFragmentTextMapper instance;

    static {
        instance = new SearchFragmentTextMapper();
    }

    private SearchFragmentTextMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return SearchFragment.isNotEmpty((String) obj);
    }
}
