/*
 * Func1 that captures a boolean and a key once, then passes both, together with each emitted List,
 * to the fragment's static splitBriefcases and returns its result.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

import rx.functions.Func1;

final class BriefcaseSplitByEventFunc implements Func1 {
    private final boolean flag;
    private final String key;

    private BriefcaseSplitByEventFunc(boolean flag, String key) {
        this.flag = flag;
        // Both captured values stay fixed for every list this function handles.
        this.key = key;
    }

    public static Func1 create(boolean flag, String key) {
        return new BriefcaseSplitByEventFunc(flag, key);
    }

    @Override
    public Object call(Object briefcases) {
        return FavoritesNotesByEventFragment.splitBriefcases(flag, key, (List) briefcases);
    }
}
