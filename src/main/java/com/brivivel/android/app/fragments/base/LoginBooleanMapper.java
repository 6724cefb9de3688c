/*
 * Func1 bound to one BaseLoginFragment that maps each emitted Boolean to the fragment's
 * createCheckedInAction result.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

final class LoginBooleanMapper implements Func1<Boolean, Object> {

    private final BaseLoginFragment fragment;

    private LoginBooleanMapper(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1<Boolean, Object> create(BaseLoginFragment fragment) {
        return new LoginBooleanMapper(fragment);
    }

    @Override
    public Object call(Boolean flag) {
        // The flag reaches the fragment still boxed, so a null value is passed on too.
        return fragment.createCheckedInAction(flag);
    }
}
