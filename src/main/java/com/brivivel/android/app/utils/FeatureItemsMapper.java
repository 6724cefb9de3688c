/*
 * Maps each incoming List, together with a captured Context, through
 * Utils._lambda$getFeaturesWithItems$4 inside an RxJava Func1.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import java.util.List;

import rx.functions.Func1;

final class FeatureItemsMapper implements Func1 {
    private final Context context;

    private FeatureItemsMapper(Context context) {
        this.context = context;
    }

    public static Func1 of(Context context) {
        return new FeatureItemsMapper(context);
    }

    @Override
    public Object call(Object list) {
        // The raw List cast checks only the container type, not its elements, so wrong element
        // types fail later rather than here.
        return Utils._lambda$getFeaturesWithItems$4(context, (List) list);
    }
}
