/*
 * Func1 bound to one BaseLoginFragment that maps any emitted Object to the fragment's
 * updatesAfterLogin result.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

final class LoginObjectMapper implements Func1<Object, Object> {

    private final BaseLoginFragment fragment;

    private LoginObjectMapper(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1<Object, Object> create(BaseLoginFragment fragment) {
        return new LoginObjectMapper(fragment);
    }

    @Override
    public Object call(Object args) {
        // The input is forwarded as is, whatever its runtime type.
        return fragment.updatesAfterLogin(args);
    }
}
