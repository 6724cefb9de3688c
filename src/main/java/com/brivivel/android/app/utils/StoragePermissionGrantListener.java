/*
 * Dialog button listener bound to a Context. Every click sends the context, the dialog and the
 * button index i to Utils._lambda$requestStoragePermission$14.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.content.DialogInterface;

final class StoragePermissionGrantListener implements DialogInterface.OnClickListener {

    private final Context context;

    private StoragePermissionGrantListener(Context c) {
        context = c;
    }

    public static DialogInterface.OnClickListener create(Context c) {
        return new StoragePermissionGrantListener(c);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Utils._lambda$requestStoragePermission$14(context, dialogInterface, i);
    }
}
