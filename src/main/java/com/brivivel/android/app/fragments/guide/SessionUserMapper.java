/*
 * Stateless Func1 with one shared instance that casts its input to
 * com.androidsocialnetworks.lib.d_2 and returns the result of calling j() on it.
 */
package com.brivivel.android.app.fragments.guide;

final class SessionUserMapper implements rx.functions.Func1 {

    private static final SessionUserMapper INSTANCE = new SessionUserMapper();

    private SessionUserMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object network) {
        return ((com.androidsocialnetworks.lib.d_2) network).j();
    }
}
