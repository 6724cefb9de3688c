/*
 * Dialog button listener that forwards each click, with its dialog and button index, to the
 * captured fragment's openTwitterConnect.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.DialogInterface;

final class ConnectTwitterClickListener implements DialogInterface.OnClickListener {
    private final TwitterQueryFragment fragment;

    private ConnectTwitterClickListener(TwitterQueryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call builds a new listener bound to the given fragment, so listeners for different
     * fragments never share state.
     */
    public static DialogInterface.OnClickListener of(TwitterQueryFragment fragment) {
        return new ConnectTwitterClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        fragment.openTwitterConnect(di, i);
    }
}
