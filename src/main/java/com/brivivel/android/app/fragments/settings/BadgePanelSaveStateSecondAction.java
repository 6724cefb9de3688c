/*
 * Action0 that binds a fragment and a Bundle at creation and, when run, calls saveCompany with
 * that Bundle. It does no work until it is invoked.
 */
package com.brivivel.android.app.fragments.settings;

import android.os.Bundle;

import rx.functions.Action0;

final class BadgePanelSaveStateSecondAction implements Action0 {

    private final BadgePanelFragment fragment;

    private final Bundle bundle;

    private BadgePanelSaveStateSecondAction(BadgePanelFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    public static Action0 create(BadgePanelFragment fragment, Bundle bundle) {
        return new BadgePanelSaveStateSecondAction(fragment, bundle);
    }

    @Override final public void call() {
        fragment.saveCompany(bundle);
    }
}
