/*
 * Adapts a SearchEngine and an AboutFeature into an RxJava Action1. Each AboutSection it receives
 * goes to the engine's _lambda$null$8 together with that feature, so every section delivered
 * reaches the same engine with the same feature.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.items.AboutSection;

import rx.functions.Action1;

final class AboutSectionSelectHandler implements Action1<AboutSection> {

    private final SearchEngine engine;
    private final AboutFeature feature;

    private AboutSectionSelectHandler(SearchEngine e, AboutFeature f) {
        engine = e;
        feature = f;
    }

    public static Action1<AboutSection> create(SearchEngine e, AboutFeature f) {
        return new AboutSectionSelectHandler(e, f);
    }

    @Override
    public void call(AboutSection section) {
        engine._lambda$null$8(feature, section);
    }
}
