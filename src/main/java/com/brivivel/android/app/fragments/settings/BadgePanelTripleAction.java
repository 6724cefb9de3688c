/*
 * Action1 that casts each emitted value to Triple and passes it to onHubSettingsAndBadgeLoaded on
 * the captured fragment, together with the ProgressHost bound at creation. BadgeTripleZipFunc
 * builds Triples of this kind.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.utils.Triple;

import rx.functions.Action1;

final class BadgePanelTripleAction implements Action1 {

    private final BadgePanelFragment fragment;

    private final BadgePanelFragment.ProgressHost progressHost;

    private BadgePanelTripleAction(BadgePanelFragment fragment,
                                   BadgePanelFragment.ProgressHost progressHost) {
        this.fragment = fragment;
        this.progressHost = progressHost;
    }

    public static Action1 create(BadgePanelFragment fragment, BadgePanelFragment.ProgressHost progressHost) {
        return new BadgePanelTripleAction(fragment, progressHost);
    }

    @Override final public void call(Object o) {
        fragment.onHubSettingsAndBadgeLoaded(progressHost, ((Triple)o));
    }
}
