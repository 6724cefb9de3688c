/*
 * Applies each Pair an rx stream emits to the one HeaderView given to of, through the static
 * TimeLineFragment.applyHeaderConfig.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

import com.brivivel.android.app.widget.HeaderView;


final class HeaderPairConsumer implements rx.functions.Action1 {
    private final HeaderView view;

    private HeaderPairConsumer(HeaderView view) {
        this.view = view;
    }

    public static rx.functions.Action1 of(HeaderView view) {
        return new HeaderPairConsumer(view);
    }

    @Override
    public void call(Object pair) {
        TimeLineFragment.applyHeaderConfig(view, (Pair) pair);
    }
}
