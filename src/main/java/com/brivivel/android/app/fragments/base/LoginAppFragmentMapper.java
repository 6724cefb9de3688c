/*
 * Func1 bound to one BaseLoginFragment that maps each BaseAppFragment to the fragment's
 * createSwitchAction result, typed as Object.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

final class LoginAppFragmentMapper implements Func1<BaseAppFragment, Object> {

    private final BaseLoginFragment fragment;

    private LoginAppFragmentMapper(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1<BaseAppFragment, Object> create(BaseLoginFragment fragment) {
        return new LoginAppFragmentMapper(fragment);
    }

    @Override
    public Object call(BaseAppFragment appFragment) {
        // A new call to createSwitchAction is made for every emitted fragment.
        return fragment.createSwitchAction(appFragment);
    }
}
