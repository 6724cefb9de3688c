/*
 * Stateless Func1 adapter that casts its argument to ContentHideBriefcase and returns
 * TimeLineAgregator._lambda$null$8 for it; one shared instance is used because the class holds no
 * state.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.briefcase.ContentHideBriefcase;

import rx.functions.Func1;

final class ContentHideMapper implements Func1 {
    private static final ContentHideMapper instance = new ContentHideMapper();

    private ContentHideMapper() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object contentHideBriefcase) {
        return TimeLineAgregator._lambda$null$8((ContentHideBriefcase) contentHideBriefcase);
    }
}
