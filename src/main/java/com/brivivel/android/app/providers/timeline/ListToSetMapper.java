/*
 * Performs the same List-to-HashSet conversion as ListToHashSetFunc. The input list is left
 * untouched, and later changes to it do not reach the new set.
 */
package com.brivivel.android.app.providers.timeline;

import java.util.HashSet;
import java.util.List;

import rx.functions.Func1;

final class ListToSetMapper implements Func1 {
    private static final ListToSetMapper instance = new ListToSetMapper();

    private ListToSetMapper() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object strings) {
        return new HashSet<>((List) strings);
    }
}
