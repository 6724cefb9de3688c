/*
 * Func1 that captures a SearchEngine, an Android Context and a ScheduleFeature. It maps each
 * incoming List through the engine's _lambda$null$14, passing the context and feature ahead of the
 * list.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import java.util.List;

import rx.functions.Func1;

final class ScheduleSearchMapper implements Func1 {

    private final SearchEngine engine;
    private final Context context;
    private final ScheduleFeature feature;

    private ScheduleSearchMapper(SearchEngine e, Context c, ScheduleFeature f) {
        engine = e;
        context = c;
        feature = f;
    }

    public static Func1 create(SearchEngine e, Context c, ScheduleFeature f) {
        return new ScheduleSearchMapper(e, c, f);
    }

    @Override
    public Object call(Object list) {
        return engine._lambda$null$14(context, feature, (List) list);
    }
}
