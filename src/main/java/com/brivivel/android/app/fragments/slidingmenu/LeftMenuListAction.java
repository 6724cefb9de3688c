/*
 * Callback that delivers each emitted List to _lambda$null$14 on the captured LeftMenuFragment,
 * together with a View and a MenuEventAdapter fixed at creation, so the fragment gets the target
 * view and adapter along with the data.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;

import com.brivivel.android.app.adapters.MenuEventAdapter;

import java.util.List;

final class LeftMenuListAction implements rx.functions.Action1 {

    private final LeftMenuFragment fragment;
    private final View view;
    private final MenuEventAdapter adapter;

    private LeftMenuListAction(LeftMenuFragment fragment, View view, MenuEventAdapter adapter) {
        this.fragment = fragment;
        this.view = view;
        this.adapter = adapter;
    }

    public static rx.functions.Action1 create(LeftMenuFragment fragment, View view, MenuEventAdapter adapter) {
        return new LeftMenuListAction(fragment, view, adapter);
    }

    @Override
    public void call(Object o) {
        // Arguments are passed in the order view, adapter, list.
        fragment._lambda$null$14(view, adapter, (List) o);
    }
}
