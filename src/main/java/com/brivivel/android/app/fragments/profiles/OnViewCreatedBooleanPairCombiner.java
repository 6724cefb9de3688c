/*
 * Stateless RxJava Func2, shared as one instance, that casts both inputs to Boolean and returns
 * AttendeeProfileFragment.bothTrue applied to them in the order given.
 */
package com.brivivel.android.app.fragments.profiles;

final class OnViewCreatedBooleanPairCombiner implements rx.functions.Func2 {

    private static final OnViewCreatedBooleanPairCombiner INSTANCE = new OnViewCreatedBooleanPairCombiner();

    private OnViewCreatedBooleanPairCombiner() { }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call( Object o, Object o2 ) {
        return AttendeeProfileFragment.bothTrue((Boolean) o, (Boolean) o2);
    }
}
