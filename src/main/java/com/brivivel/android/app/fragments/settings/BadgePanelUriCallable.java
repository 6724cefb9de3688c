/*
 * Defers reading a captured Uri: the fragment's readContentBytes runs only when call() runs, not
 * when create() is called.
 */
package com.brivivel.android.app.fragments.settings;

import android.net.Uri;


final class BadgePanelUriCallable implements rx.functions.Func0 {
    private final BadgePanelFragment fragment;
    private final Uri uri;

    private BadgePanelUriCallable(BadgePanelFragment fragment, Uri uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    public static rx.functions.Func0 create(BadgePanelFragment fragment, Uri uri) {
        return new BadgePanelUriCallable(fragment, uri);
    }

    @Override
    public Object call() {
        // Each call reads again from the same Uri; no result is cached here.
        return fragment.readContentBytes(uri);
    }
}
