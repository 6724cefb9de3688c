/*
 * Dialog button listener tied to one event card. On click it forwards the captured EventCardTuple,
 * the dialog and the clicked index to _lambda$null$10 on the captured LeftMenuFragment.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.content.DialogInterface;

import com.brivivel.android.app.providers.ReactiveDataFacade;

final class LeftMenuEventCardDialogListener implements DialogInterface.OnClickListener {

    private final LeftMenuFragment fragment;
    private final ReactiveDataFacade.EventCardTuple tuple;

    private LeftMenuEventCardDialogListener(LeftMenuFragment fragment, ReactiveDataFacade.EventCardTuple tuple) {
        this.fragment = fragment;
        this.tuple = tuple;
    }

    public static DialogInterface.OnClickListener create(LeftMenuFragment fragment, ReactiveDataFacade.EventCardTuple tuple) {
        return new LeftMenuEventCardDialogListener(fragment, tuple);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The int is the index the dialog reports for the click, passed through untouched.
        fragment._lambda$null$10(tuple, dialogInterface, i);
    }
}
