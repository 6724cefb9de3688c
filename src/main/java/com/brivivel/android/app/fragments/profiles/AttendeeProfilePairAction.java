/*
 * An Action1 that captures a fragment, a Scrollable from the observable scroll view library and an
 * AttendeeVCardController. It passes all three, with each emitted Pair, to the fragment's bindFab.
 */
package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

final class AttendeeProfilePairAction implements rx.functions.Action1 {
    private final AttendeeProfileFragment fragment;
    private final com.github.ksoichiro.android.observablescrollview.Scrollable scrollView;
    private final AttendeeVCardController vCardController;

    private AttendeeProfilePairAction(AttendeeProfileFragment fragment,
            com.github.ksoichiro.android.observablescrollview.Scrollable scrollView, AttendeeVCardController vCardController) {
        this.fragment = fragment;
        this.scrollView = scrollView;
        this.vCardController = vCardController;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment,
            com.github.ksoichiro.android.observablescrollview.Scrollable scrollView, AttendeeVCardController vCardController) {
        return new AttendeeProfilePairAction(fragment, scrollView, vCardController);
    }

    @Override
    public void call(Object object) {
        // The fields never change, so every emission is bound against the same scroll view and
        // vCard controller. The item must be a Pair, or the cast throws.
        fragment.bindFab(scrollView, vCardController, (Pair) object);
    }
}
