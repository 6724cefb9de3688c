/*
 * Func1 that casts each emission to Void, so only null passes the cast, and returns whatever the
 * captured NewsQueryFragment's loadFeed produces from it.
 */
package com.brivivel.android.app.fragments.guide;

final class NewsQueryCreatedMapper implements rx.functions.Func1 {

    private final NewsQueryFragment fragment;

    private NewsQueryCreatedMapper(NewsQueryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(NewsQueryFragment fragment) {
        return new NewsQueryCreatedMapper(fragment);
    }

    @Override
    public Object call(Object ignored) {
        return fragment.loadFeed((Void) ignored);
    }
}
