/*
 * Action1 that captures a HeaderView and, for each emitted AppStageConfig, calls the static
 * EventsListFragment.applyAppearance with that view and config. No fragment reference is held,
 * only the view.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.widget.HeaderView;

final class EventsListHeaderCallback implements rx.functions.Action1 {
    private final HeaderView headerView;

    private EventsListHeaderCallback(HeaderView headerView) {
        this.headerView = headerView;
    }

    public static rx.functions.Action1 create(HeaderView headerView) {
        return new EventsListHeaderCallback(headerView);
    }

    @Override
    public final void call(Object value) {
        EventsListFragment.applyAppearance(this.headerView, (AppStageConfig) value);
    }
}
