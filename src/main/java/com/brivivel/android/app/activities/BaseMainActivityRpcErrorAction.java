/*
 * RxJava Action1 bound to one BaseMainActivity. It casts each item to JsonRpcException and passes
 * it to the activity's showAccessDenied, so an item of any other type throws ClassCastException.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.rpc.JsonRpcException;

final class BaseMainActivityRpcErrorAction implements rx.functions.Action1 {
    private final BaseMainActivity activity;

    private BaseMainActivityRpcErrorAction(BaseMainActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(BaseMainActivity activity) {
        return new BaseMainActivityRpcErrorAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.showAccessDenied((JsonRpcException)o);
    }
}
