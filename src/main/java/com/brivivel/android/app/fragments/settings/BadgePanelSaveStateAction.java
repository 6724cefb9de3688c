/*
 * Action0 that calls saveLastName on the captured fragment with the Bundle bound by create(). Both
 * are fixed when the action is built, and nothing is written until call() runs.
 */
package com.brivivel.android.app.fragments.settings;

import android.os.Bundle;

import rx.functions.Action0;

final class BadgePanelSaveStateAction implements Action0 {

    private final BadgePanelFragment fragment;

    private final Bundle bundle;

    private BadgePanelSaveStateAction(BadgePanelFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    public static Action0 create(BadgePanelFragment fragment, Bundle bundle) {
        return new BadgePanelSaveStateAction(fragment, bundle);
    }

    @Override final public void call() {
        fragment.saveLastName(bundle);
    }
}
