/*
 * Passes each Integer an rx stream emits to _lambda$onViewCreated$0 on the WebViewFeatureFragment
 * given to of.
 */
package com.brivivel.android.app.fragments;


final class WebViewFeatureIntConsumer implements rx.functions.Action1 {
    private final WebViewFeatureFragment fragment;

    private WebViewFeatureIntConsumer(WebViewFeatureFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 of(WebViewFeatureFragment fragment) {
        return new WebViewFeatureIntConsumer(fragment);
    }

    @Override
    public void call(Object value) {
        // Non-Integer input makes the cast throw ClassCastException.
        fragment._lambda$onViewCreated$0((Integer) value);
    }
}
