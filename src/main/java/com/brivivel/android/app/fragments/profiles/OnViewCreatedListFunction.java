/*
 * Stateless RxJava Func1 reused through one instance; it casts each value to a raw List and
 * returns AttendeeProfileFragment.listToObservable for that list.
 */
package com.brivivel.android.app.fragments.profiles;

import java.util.List;

final class OnViewCreatedListFunction implements rx.functions.Func1 {

    private static final OnViewCreatedListFunction INSTANCE = new OnViewCreatedListFunction();

    private OnViewCreatedListFunction() { }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object it) {
        return AttendeeProfileFragment.listToObservable((List) it);
    }
}
