/*
 * Action1 that captures a fragment, an adapter object and an observable at creation. For each
 * emitted AppStageConfig, it calls onConfigLoaded with all three plus that config.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.config.AppStageConfig;

final class ConfigConsumer implements rx.functions.Action1 {

    private final LeftMenuFragment fragment;
    private final com.b.a.b.a_2 adapter;
    /**
     * Supplied as logoutObs by create, kept unchanged, and passed along on every config emission.
     */
    private final rx.Observable observable;

    private ConfigConsumer(LeftMenuFragment fragment, com.b.a.b.a_2 adapter, rx.Observable observable) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.observable = observable;
    }

    public static rx.functions.Action1 create(LeftMenuFragment fragment, com.b.a.b.a_2 adapter, rx.Observable logoutObs) {
        return new ConfigConsumer(fragment, adapter, logoutObs);
    }

    @Override
    public void call(Object config) {
        fragment.onConfigLoaded(adapter, observable, (AppStageConfig) config);
    }
}
