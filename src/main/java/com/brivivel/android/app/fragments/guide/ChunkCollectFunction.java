/*
 * Adapts RxJava's Func1 so each emitted List is passed, along with a captured ArrayList, to
 * TwitterQueryFragment.appendChunk. The function emits whatever appendChunk returns.
 */
package com.brivivel.android.app.fragments.guide;

import java.util.ArrayList;
import java.util.List;

final class ChunkCollectFunction implements rx.functions.Func1 {
    private final ArrayList list;

    private ChunkCollectFunction(ArrayList list) {
        this.list = list;
    }

    public static rx.functions.Func1 of(ArrayList list) {
        return new ChunkCollectFunction(list);
    }

    @Override
    public Object call(Object o) {
        return TwitterQueryFragment.appendChunk(list, (List) o);
    }
}
