/*
 * Func0 that asks the captured NewsDetailsFragment for getFeatureTitleArgument on every call, so
 * the value is read at call time rather than at construction.
 */
package com.brivivel.android.app.fragments.guide;

final class NewsDetailsTitleSupplier implements rx.functions.Func0 {

    private final NewsDetailsFragment fragment;

    private NewsDetailsTitleSupplier(NewsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func0 create(NewsDetailsFragment fragment) {
        return new NewsDetailsTitleSupplier(fragment);
    }

    @Override
    public Object call() {
        return fragment.getFeatureTitleArgument();
    }
}
