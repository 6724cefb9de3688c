/*
 * Action1 that carries a SearchEngine and an ExhibitorsFeature. For every Exhibitor it is given,
 * it calls the engine's _lambda$null$6 with the feature first and the exhibitor second, and
 * returns nothing.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;

import rx.functions.Action1;

final class ExhibitorSelectHandler implements Action1<Exhibitor> {

    private final SearchEngine engine;
    private final ExhibitorsFeature feature;

    private ExhibitorSelectHandler(SearchEngine e, ExhibitorsFeature f) {
        engine = e;
        feature = f;
    }

    public static Action1<Exhibitor> create(SearchEngine e, ExhibitorsFeature f) {
        return new ExhibitorSelectHandler(e, f);
    }

    @Override
    public void call(Exhibitor exhibitor) {
        engine._lambda$null$6(feature, exhibitor);
    }
}
