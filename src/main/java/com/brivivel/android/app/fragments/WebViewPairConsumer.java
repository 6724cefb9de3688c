/*
 * Combines a Uri fixed at construction with each Pair an rx stream emits, and passes both to
 * _lambda$onViewCreated$0 on the WebViewFragment given to of.
 */
package com.brivivel.android.app.fragments;

import android.net.Uri;
import android.util.Pair;


final class WebViewPairConsumer implements rx.functions.Action1 {
    private final WebViewFragment fragment;
    private final Uri uri;

    private WebViewPairConsumer(WebViewFragment fragment, Uri uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    public static rx.functions.Action1 of(WebViewFragment fragment, Uri uri) {
        return new WebViewPairConsumer(fragment, uri);
    }

    @Override
    public void call(Object pair) {
        fragment._lambda$onViewCreated$0(uri, (Pair) pair);
    }
}
