/*
 * Dialog button listener with no state, kept as one eagerly built shared instance. Each click
 * forwards the dialog and the clicked button index i to Utils._lambda$requestStoragePermission$12.
 */
package com.brivivel.android.app.utils;

import android.content.DialogInterface;

final class StoragePermissionDenyListener implements DialogInterface.OnClickListener {

    private final static StoragePermissionDenyListener instance = new StoragePermissionDenyListener();

    private StoragePermissionDenyListener() {}

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Utils._lambda$requestStoragePermission$12(dialogInterface, i);
    }
}
