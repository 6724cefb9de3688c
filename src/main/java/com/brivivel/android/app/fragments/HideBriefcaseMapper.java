/*
 * Stateless mapping function that turns each ContentHideBriefcase into whatever the adapter's
 * static extractContentId returns for it.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.ContentHideBriefcase;

final class HideBriefcaseMapper implements rx.functions.Func1 {

    /**
     * A single shared instance works here because the class has no fields.
     */
    private static final HideBriefcaseMapper INSTANCE = new HideBriefcaseMapper();

    private HideBriefcaseMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return PhotoDetailsFragment.PhotoPagerAdapter.extractContentId((ContentHideBriefcase) o);
    }
}
