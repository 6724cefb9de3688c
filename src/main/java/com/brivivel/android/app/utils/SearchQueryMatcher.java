/*
 * Func1 fixed to one query string. The argument, named feature, is cast to Pair and passed with
 * the query to SearchEngine._lambda$search$18.
 */
package com.brivivel.android.app.utils;

import android.util.Pair;

import rx.functions.Func1;

final class SearchQueryMatcher implements Func1 {

    private final String query;

    private SearchQueryMatcher(String q) {
        query = q;
    }

    public static Func1 create(String q) {
        return new SearchQueryMatcher(q);
    }

    @Override
    public Object call(Object feature) {
        return SearchEngine._lambda$search$18(query, (Pair) feature);
    }
}
