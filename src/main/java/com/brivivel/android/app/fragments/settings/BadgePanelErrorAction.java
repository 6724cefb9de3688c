/*
 * Rx error callback that passes each failure to BadgePanelFragment.onBadgeLoadError along with the
 * ProgressHost captured at creation, so a separate instance is needed for each host.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class BadgePanelErrorAction implements Action1 {
    private final BadgePanelFragment fragment;
    private final BadgePanelFragment.ProgressHost viewHolder;

    private BadgePanelErrorAction(BadgePanelFragment fragment, BadgePanelFragment.ProgressHost viewHolder) {
        this.fragment = fragment;
        this.viewHolder = viewHolder;
    }

    public static Action1 create(BadgePanelFragment fragment, BadgePanelFragment.ProgressHost viewHolder) {
        return new BadgePanelErrorAction(fragment, viewHolder);
    }

    @Override
    public void call(Object e) {
        // A non-Throwable value makes this cast throw ClassCastException before the fragment is
        // reached.
        fragment.onBadgeLoadError(viewHolder, (Throwable) e);
    }
}
