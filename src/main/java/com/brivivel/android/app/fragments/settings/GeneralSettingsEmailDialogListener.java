/*
 * Dialog item listener that passes the list captured at creation, the dialog and the chosen index
 * to the fragment's onEmailPasswdChoice, so the fragment can look the index up in that list.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.DialogInterface;

import java.util.List;

final class GeneralSettingsEmailDialogListener implements DialogInterface.OnClickListener {
    private final GeneralSettingsFragment fragment;
    private final List items;

    private GeneralSettingsEmailDialogListener(GeneralSettingsFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    public static DialogInterface.OnClickListener create(GeneralSettingsFragment fragment, List items) {
        return new GeneralSettingsEmailDialogListener(fragment, items);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The list is kept by reference, so changing it after creation changes which entry a given
        // index refers to.
        fragment.onEmailPasswdChoice(items, dialog, which);
    }

}
