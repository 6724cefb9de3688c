/*
 * Dialog button listener with no state that passes each click, with its dialog and button index,
 * to the static TwitterQueryFragment.dismissDialog.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.DialogInterface;

final class ConnectTwitterDismissListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance is enough because the listener holds no fields.
     */
    private static final ConnectTwitterDismissListener INSTANCE = new ConnectTwitterDismissListener();

    private ConnectTwitterDismissListener() {}

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        TwitterQueryFragment.dismissDialog(di, i);
    }
}
