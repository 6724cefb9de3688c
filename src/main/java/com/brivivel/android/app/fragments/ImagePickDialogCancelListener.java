/*
 * DialogInterface.OnCancelListener that reports a cancelled dialog to the fragment's
 * onPickerCancelled, passing the dialog itself.
 */
package com.brivivel.android.app.fragments;

import android.content.DialogInterface;


final class ImagePickDialogCancelListener implements DialogInterface.OnCancelListener {
    private final ImagePickFragment fragment;

    private ImagePickDialogCancelListener(ImagePickFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnCancelListener create(ImagePickFragment fragment) {
        return new ImagePickDialogCancelListener(fragment);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Android calls this only when the dialog is cancelled, not when one of its buttons or
        // items is clicked.
        fragment.onPickerCancelled(dialog);
    }
}
