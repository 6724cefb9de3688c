/*
 * Action1 holding a SearchEngine and a SponsorsFeature. Each Sponsor delivered to call goes to the
 * engine's _lambda$null$4 together with that feature, with the feature first.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Sponsor;

import rx.functions.Action1;

final class SponsorSelectHandler implements Action1<Sponsor> {

    private final SearchEngine engine;
    private final SponsorsFeature feature;

    private SponsorSelectHandler(SearchEngine e, SponsorsFeature f) {
        engine = e;
        feature = f;
    }

    public static Action1<Sponsor> create(SearchEngine e, SponsorsFeature f) {
        return new SponsorSelectHandler(e, f);
    }

    @Override
    public void call(Sponsor sponsor) {
        engine._lambda$null$4(feature, sponsor);
    }
}
