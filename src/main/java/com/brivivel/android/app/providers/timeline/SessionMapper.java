/*
 * Stateless Func1 adapter that casts its argument to Session and returns
 * TimeLineAgregator._lambda$null$19 for it; all callers share one instance.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.features.items.Session;

import rx.functions.Func1;

final class SessionMapper implements Func1 {
    private static final SessionMapper instance = new SessionMapper();

    private SessionMapper() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object session) {
        return TimeLineAgregator._lambda$null$19((Session) session);
    }
}
