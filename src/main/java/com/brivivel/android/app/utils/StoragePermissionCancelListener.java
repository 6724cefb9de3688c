/*
 * Dialog cancel listener that remembers a Context. When the dialog is cancelled, it passes that
 * context and the cancelled DialogInterface to Utils._lambda$requestStoragePermission$11.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.content.DialogInterface;

final class StoragePermissionCancelListener implements DialogInterface.OnCancelListener {

    private final Context context;

    private StoragePermissionCancelListener(Context c) {
        context = c;
    }

    public static DialogInterface.OnCancelListener create(Context c) {
        return new StoragePermissionCancelListener(c);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Utils._lambda$requestStoragePermission$11(context, dialogInterface);
    }
}
