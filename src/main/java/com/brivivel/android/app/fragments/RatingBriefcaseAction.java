/*
 * Consumer for RatingBriefcase values that passes each one to the fragment's restoreBriefcase. It
 * captures one RatingFragment, so create builds a new instance for every fragment.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.RatingBriefcase;

import rx.functions.Action1;

final class RatingBriefcaseAction implements Action1<RatingBriefcase> {

    private final RatingFragment fragment;

    private RatingBriefcaseAction(RatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(RatingBriefcase briefcase) {
        fragment.restoreBriefcase(briefcase);
    }

    public static Action1<RatingBriefcase> create(RatingFragment fragment) {
        return new RatingBriefcaseAction(fragment);
    }

}
