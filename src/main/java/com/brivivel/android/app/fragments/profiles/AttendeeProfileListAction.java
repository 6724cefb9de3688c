/*
 * An Action1 holding a fragment and a view. Each emitted List is passed, with that same view, to
 * the fragment's updateEmptyState for as long as the subscription lives.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import java.util.List;

final class AttendeeProfileListAction implements rx.functions.Action1 {
    private final AttendeeProfileFragment fragment;
    private final View view;

    private AttendeeProfileListAction(AttendeeProfileFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment, View view) {
        return new AttendeeProfileListAction(fragment, view);
    }

    @Override
    public void call(Object object) {
        fragment.updateEmptyState(view, (List) object);
    }
}
