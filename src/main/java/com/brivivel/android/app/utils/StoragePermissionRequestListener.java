/*
 * Dialog button listener that captures a support Fragment and an int request code. On each click
 * it passes both, followed by the dialog and the clicked button index, to
 * Utils._lambda$requestStoragePermission$13.
 */
package com.brivivel.android.app.utils;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

final class StoragePermissionRequestListener implements DialogInterface.OnClickListener {

    private final Fragment fragment;
    private final int requestCode;

    private StoragePermissionRequestListener(Fragment f, int i) {
        fragment = f;
        requestCode = i;
    }

    public static DialogInterface.OnClickListener create(Fragment f, int i) {
        return new StoragePermissionRequestListener(f, i);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Utils._lambda$requestStoragePermission$13(fragment, requestCode, dialogInterface, i);
    }
}
