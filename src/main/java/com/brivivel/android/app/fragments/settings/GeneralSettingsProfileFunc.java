/*
 * Shared stateless function that casts each item to Profile and returns the result of
 * GeneralSettingsFragment.isProfileSet; a non-Profile item throws ClassCastException.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func1;

final class GeneralSettingsProfileFunc implements Func1 {
    private static final GeneralSettingsProfileFunc INSTANCE = new GeneralSettingsProfileFunc();

    private GeneralSettingsProfileFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p) {
        return GeneralSettingsFragment.isProfileSet((Profile) p);
    }

}
