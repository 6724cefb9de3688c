package com.brivivel.android.app.fragments.profiles;

import java.util.List;

/**
 * Single shared function that passes a List to the controller's static bindView mapping.
 */
final class AttendeeInfoListFunc implements rx.c.e_2 {
    private static final AttendeeInfoListFunc INSTANCE = new AttendeeInfoListFunc();

    private AttendeeInfoListFunc() {
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return AttendeeInfoController._lambda$bindView$19((List) object);
    }
}
