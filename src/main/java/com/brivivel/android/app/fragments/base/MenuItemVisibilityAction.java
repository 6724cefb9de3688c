/*
 * Action1 that shows or hides one MenuItem according to each Boolean it receives.
 */
package com.brivivel.android.app.fragments.base;

import android.view.MenuItem;

import rx.functions.Action1;

final class MenuItemVisibilityAction implements Action1<Boolean> {

    private final MenuItem item;

    private MenuItemVisibilityAction(MenuItem item) {
        this.item = item;
    }

    public static Action1<Boolean> create(MenuItem item) {
        return new MenuItemVisibilityAction(item);
    }

    @Override
    public void call(Boolean isSearchActive) {
        // The Boolean is unboxed for setVisible, so a null value throws NullPointerException.
        item.setVisible(isSearchActive);
    }
}
