/*
 * Action0 that holds a BaseLoginFragment and a target BaseAppFragment, and on each call asks the
 * first to switchTo the second.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action0;

final class LoginAppFragmentAction implements Action0 {

    private final BaseLoginFragment fragment;
    /**
     * The target is fixed at creation, so running the action later still switches to this
     * instance.
     */
    private final BaseAppFragment appFragment;

    private LoginAppFragmentAction(BaseLoginFragment fragment, BaseAppFragment appFragment) {
        this.fragment = fragment;
        this.appFragment = appFragment;
    }

    public static Action0 create(BaseLoginFragment fragment, BaseAppFragment appFragment) {
        return new LoginAppFragmentAction(fragment, appFragment);
    }

    @Override
    public void call() {
        fragment.switchTo(appFragment);
    }
}
