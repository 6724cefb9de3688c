/*
 * Mapping step that turns each emitted HubSettings into whatever _lambda$setupFeatures$54 on the
 * bound fragment returns. This mapper needs a fragment instance, unlike the single-instance
 * mappers here, so create makes a new object on each call.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.requestademo.HubSettings;


final /* synthetic */ class LeftMenuHubSettingsMapper implements rx.functions.Func1 {
    private final LeftMenuFragment fragment;

    private LeftMenuHubSettingsMapper(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    public static rx.functions.Func1 create(LeftMenuFragment leftMenuFragment) {
        return new LeftMenuHubSettingsMapper(leftMenuFragment);
    }

    @Override
    public Object call(Object obj) {
        return this.fragment._lambda$setupFeatures$54((HubSettings) obj);
    }
}
