/*
 * Func1 that captures a boolean and a key, then returns the fragment's static eventKey result for
 * each emitted FeatureItemBriefcase together with those two values.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;


import rx.functions.Func1;

final class FeatureItemBriefcaseFilterWithArgs implements Func1 {
    private final boolean flag;
    /**
     * The same flag and key apply to every briefcase, so a new instance is needed to use other
     * values.
     */
    private final String key;

    private FeatureItemBriefcaseFilterWithArgs(boolean flag, String key) {
        this.flag = flag;
        this.key = key;
    }

    public static Func1 create(boolean flag, String key) {
        return new FeatureItemBriefcaseFilterWithArgs(flag, key);
    }

    @Override
    public Object call(Object briefcase) {
        return FavoritesNotesByEventFragment.eventKey(flag, key, (FeatureItemBriefcase) briefcase);
    }
}
