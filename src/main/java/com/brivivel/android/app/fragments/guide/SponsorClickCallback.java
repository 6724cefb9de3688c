/*
 * Action1 that casts each emitted item to Sponsor and passes it to onSponsorClick on the captured
 * SponsorsFragment; any other type throws ClassCastException at the cast.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.features.items.Sponsor;

final class SponsorClickCallback implements rx.functions.Action1 {

    private final SponsorsFragment fragment;

    private SponsorClickCallback(SponsorsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SponsorsFragment fragment) {
        return new SponsorClickCallback(fragment);
    }

    @Override
    public void call(Object sponsor) {
        fragment.onSponsorClick((Sponsor) sponsor);
    }
}
