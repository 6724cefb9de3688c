package com.brivivel.android.app.activities;

import android.support.v4.app.u;

final class ModalEventCallback implements u.a_2 {
    private final ModalEventActivity activity;
    private final u fragmentManager;

    private ModalEventCallback(ModalEventActivity activity, u fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public static u.a_2 create(ModalEventActivity activity, u fragmentManager) {
        return new ModalEventCallback(activity, fragmentManager);
    }

    @Override
    public void a() {
        activity.updateBackStack(fragmentManager);
    }
}
