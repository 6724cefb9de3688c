/*
 * A stateless Func1 singleton that casts its input to List and returns whatever
 * AttendeeInfoController._lambda$bindView$19 builds from it.
 */
package com.brivivel.android.app.fragments.profiles;

import java.util.List;

final class AttendeeInfoListFunc implements rx.functions.Func1 {
    private static final AttendeeInfoListFunc INSTANCE = new AttendeeInfoListFunc();

    private AttendeeInfoListFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return AttendeeInfoController._lambda$bindView$19((List) object);
    }
}
