/*
 * Stateless Func1 adapter that casts its argument to SpeakersFeature and returns
 * TimeLineAgregator._lambda$null$13 for it; no state is kept, so a single instance serves all
 * callers.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;

import rx.functions.Func1;

final class SpeakersFeatureMapper implements Func1 {
    private static final SpeakersFeatureMapper instance = new SpeakersFeatureMapper();

    private SpeakersFeatureMapper() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object speakersFeature) {
        return TimeLineAgregator._lambda$null$13((SpeakersFeature) speakersFeature);
    }
}
