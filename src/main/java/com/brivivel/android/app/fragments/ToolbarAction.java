/*
 * No-argument rx action bound to one fragment and one Toolbar; each run passes that toolbar to the
 * fragment's resetToolbar.
 */
package com.brivivel.android.app.fragments;

import android.support.v7.widget.Toolbar;


final class ToolbarAction implements rx.functions.Action0 {
    private final TimeLineFragment fragment;
    /**
     * Set once, so every run resets this same Toolbar instance.
     */
    private final Toolbar toolbar;

    private ToolbarAction(TimeLineFragment fragment, Toolbar toolbar) {
        this.fragment = fragment;
        this.toolbar = toolbar;
    }

    public static rx.functions.Action0 of(TimeLineFragment fragment, Toolbar toolbar) {
        return new ToolbarAction(fragment, toolbar);
    }

    @Override
    public void call() {
        fragment.resetToolbar(toolbar);
    }
}
