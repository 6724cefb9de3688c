/*
 * RxJava Action1 that casts each emitted value to BaseSocialContentAdapter.UpdateRequest and hands
 * it to onUpdateRequest on the captured AttendeeProfileFragment, linking values of that adapter's
 * nested request type to the fragment.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;

final class OnViewCreatedUpdateRequestAction implements rx.functions.Action1 {

    private final AttendeeProfileFragment fragment;

    private OnViewCreatedUpdateRequestAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {
        return new OnViewCreatedUpdateRequestAction(fragment);
    }

    @Override
    public void call(Object it) {
        fragment.onUpdateRequest((BaseSocialContentAdapter.UpdateRequest) it);
    }
}
