package com.brivivel.android.app.fragments.profiles;

/**
 * Combines two Boolean streams; stateless, so one shared instance suffices.
 */
final class OnViewCreatedBooleanPairCombiner implements rx.c.f_2 {

    private static final OnViewCreatedBooleanPairCombiner INSTANCE = new OnViewCreatedBooleanPairCombiner();

    private OnViewCreatedBooleanPairCombiner() { }

    public static rx.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a( Object o, Object o2 ) {
        // Casts allow null Booleans through; any unboxing in the handler could then throw.
        return AttendeeProfileFragment._lambda$onViewCreated$26((Boolean) o, (Boolean) o2);
    }
}
