/*
 * Stateless RxJava Func1 shared as one instance that casts each value to List and returns
 * AttendeeProfileFragment.alwaysTrueList's result for it.
 */
package com.brivivel.android.app.fragments.profiles;

import java.util.List;

final class OnViewCreatedListMapper implements rx.functions.Func1 {

    private static final OnViewCreatedListMapper INSTANCE = new OnViewCreatedListMapper();

    private OnViewCreatedListMapper() { }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object it) {
        return AttendeeProfileFragment.alwaysTrueList((List) it);
    }
}
