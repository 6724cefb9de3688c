/*
 * ScrollListener bound to one FloatingActionMenu. Every reported scroll Direction is forwarded
 * with that menu to Utils._lambda$hideFABOnScroll$19, and the class itself never touches the menu.
 */
package com.brivivel.android.app.utils;

import com.github.clans.fab.FloatingActionMenu;

final class FabHideScrollListener implements ScrollableContainer.ScrollListener {

    private final FloatingActionMenu menu;

    private FabHideScrollListener(FloatingActionMenu m) {
        menu = m;
    }

    public static ScrollableContainer.ScrollListener create(FloatingActionMenu m) {
        return new FabHideScrollListener(m);
    }

    @Override
    public void onScroll(ScrollableContainer.Direction direction) {
        Utils._lambda$hideFABOnScroll$19(menu, direction);
    }
}
