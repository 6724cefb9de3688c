/*
 * Action1 holding a SearchEngine and a SpeakersFeature. Every Speaker it receives is passed, after
 * the feature, to the engine's _lambda$null$2, and nothing is returned.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Speaker;

import rx.functions.Action1;

final class SpeakerSelectHandler implements Action1<Speaker> {

    private final SearchEngine engine;
    private final SpeakersFeature feature;

    private SpeakerSelectHandler(SearchEngine e, SpeakersFeature f) {
        engine = e;
        feature = f;
    }

    public static Action1<Speaker> create(SearchEngine e, SpeakersFeature f) {
        return new SpeakerSelectHandler(e, f);
    }

    @Override
    public void call(Speaker speaker) {
        engine._lambda$null$2(feature, speaker);
    }
}
