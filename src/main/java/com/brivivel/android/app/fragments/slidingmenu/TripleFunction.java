/*
 * Stateless shared combiner that packs a String, a Map and a List from three sources into one
 * Triple, keeping argument order. The raw casts leave the Map and List element types unchecked.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.utils.Triple;

import java.util.List;
import java.util.Map;

final class TripleFunction implements rx.functions.Func3 {

    private static final TripleFunction INSTANCE = new TripleFunction();

    private TripleFunction() {
    }

    public static rx.functions.Func3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o, Object o2, Object o3) {
        return Triple.create((String) o, (Map) o2, (List) o3);
    }
}
