/*
 * Turns each List of strings it receives into a new HashSet, dropping duplicates; for example,
 * ["a","b","a"] becomes an unordered two-element set.
 */
package com.brivivel.android.app.fragments;

import java.util.HashSet;
import java.util.List;

final class ListToSetMapper implements rx.functions.Func1 {

    private static final ListToSetMapper INSTANCE = new ListToSetMapper();

    private ListToSetMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // The element type is unchecked, and a null list makes the HashSet constructor throw
        // NullPointerException.
        return new HashSet<>((List<String>) o);
    }
}
