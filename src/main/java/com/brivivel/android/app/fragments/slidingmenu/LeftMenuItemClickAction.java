/*
 * RxJava callback that holds a fragment and a Uri from creation. Each emitted Pair goes to
 * _lambda$onItemClick$57 together with that same Uri.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.net.Uri;
import android.util.Pair;


final /* synthetic */ class LeftMenuItemClickAction implements rx.functions.Action1 {
    private final LeftMenuFragment fragment;
    /**
     * Set once in the constructor and reused for every emission.
     */
    private final Uri uri;

    private LeftMenuItemClickAction(LeftMenuFragment leftMenuFragment, Uri uri) {
        this.fragment = leftMenuFragment;
        this.uri = uri;
    }

    public static rx.functions.Action1 create(LeftMenuFragment leftMenuFragment, Uri uri) {
        return new LeftMenuItemClickAction(leftMenuFragment, uri);
    }

    @Override
    public void call(Object obj) {
        this.fragment._lambda$onItemClick$57(this.uri, (Pair) obj);
    }
}
