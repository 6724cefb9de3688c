/*
 * RxJava Action1 bound to a SingleActivity and one Toast. It casts each item to Boolean and passes
 * the captured toast and that flag to the activity's showToast.
 */
package com.brivivel.android.app.activities;

import android.widget.Toast;

final class ShowToastAction implements rx.functions.Action1 {
    private final SingleActivity activity;
    private final Toast toast;

    private ShowToastAction(SingleActivity activity, Toast toast) {
        this.activity = activity;
        this.toast = toast;
    }

    public static rx.functions.Action1 create(SingleActivity activity, Toast toast) {
        return new ShowToastAction(activity, toast);
    }

    @Override
    public void call(Object o) {
        activity.showToast(toast, (Boolean)o);
    }
}
