/*
 * Wraps GuideDashboardFragment.showDashboardPages as an RxJava Action1, so a subscriber hands each
 * emitted feature list to the fragment.
 */
package com.brivivel.android.app.fragments.guide;

import java.util.ArrayList;

import rx.functions.Action1;

final class GuideDashboardFragmentListAction implements Action1 {

    private final GuideDashboardFragment fragment;

    private GuideDashboardFragmentListAction(GuideDashboardFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(GuideDashboardFragment fragment) {
        return new GuideDashboardFragmentListAction(fragment);
    }

    @Override
    public void call(Object guideFeatures) {
        // The input is cast to a raw ArrayList, so a value that is not a list throws
        // ClassCastException.
        fragment.showDashboardPages((ArrayList) guideFeatures);
    }
}
