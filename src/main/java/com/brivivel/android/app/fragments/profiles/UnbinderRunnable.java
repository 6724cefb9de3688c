package com.brivivel.android.app.fragments.profiles;

import butterknife.Unbinder;

/**
 * Action that hands the captured ButterKnife Unbinder to AttendeeInfoController when run.
 */
final class UnbinderRunnable implements rx.c.a_2 {
    private final Unbinder unbinder;

    private UnbinderRunnable(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public static rx.c.a_2 create(Unbinder unbinder) {
        return new UnbinderRunnable(unbinder);
    }

    @Override
    public void a() {
        AttendeeInfoController._lambda$bindView$29(unbinder);
    }
}
