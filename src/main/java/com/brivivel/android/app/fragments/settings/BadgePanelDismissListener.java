/*
 * Dialog dismiss callback that passes the dismissed DialogInterface to closeOnDismiss on the
 * BadgePanelFragment captured by create(). Each create() call builds a new listener that holds
 * that fragment.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.DialogInterface;

final class BadgePanelDismissListener implements DialogInterface.OnDismissListener {

    private final BadgePanelFragment fragment;

    private BadgePanelDismissListener(BadgePanelFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnDismissListener create(BadgePanelFragment fragment) {
        return new BadgePanelDismissListener(fragment);
    }

    @Override final public void onDismiss(DialogInterface dialog) {
        fragment.closeOnDismiss(dialog);
    }
}
