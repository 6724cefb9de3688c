/*
 * Rx mapping function that casts each item to String and returns the fragment's
 * updateProfileAfterSettings result, so the pipeline continues with that value.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class GeneralSettingsStringFunc implements Func1 {
    private final GeneralSettingsFragment fragment;

    private GeneralSettingsStringFunc(GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(GeneralSettingsFragment fragment) {
        return new GeneralSettingsStringFunc(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.updateProfileAfterSettings((String) o);
    }
}
