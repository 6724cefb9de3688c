/*
 * Stateless singleton Action1 that casts each item to Throwable and passes it to the static
 * AttendeeSocialController._lambda$bindView$8.
 */
package com.brivivel.android.app.fragments.profiles;

final class ThrowableLogger implements rx.functions.Action1 {
    private static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        // Nothing is returned.
        AttendeeSocialController._lambda$bindView$8((Throwable) object);
    }
}
