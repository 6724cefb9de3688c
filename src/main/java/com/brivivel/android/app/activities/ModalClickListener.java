/*
 * Click listener that routes each click to ModalActivity.exitActivity, passing along the view that
 * was clicked.
 */
package com.brivivel.android.app.activities;

import android.view.View;

final class ModalClickListener implements View.OnClickListener {
    private final ModalActivity activity;

    private ModalClickListener(ModalActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ModalActivity activity) {
        return new ModalClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.exitActivity(v);
    }
}
