/*
 * RxJava Action0 holding a ButterKnife Unbinder; each call passes that unbinder to the static
 * AttendeeInfoController._lambda$bindView$29.
 */
package com.brivivel.android.app.fragments.profiles;

import butterknife.Unbinder;

final class UnbinderRunnable implements rx.functions.Action0 {
    /**
     * The unbinder is fixed at create time.
     */
    private final Unbinder unbinder;

    private UnbinderRunnable(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public static rx.functions.Action0 create(Unbinder unbinder) {
        return new UnbinderRunnable(unbinder);
    }

    @Override
    public void call() {
        AttendeeInfoController._lambda$bindView$29(unbinder);
    }
}
