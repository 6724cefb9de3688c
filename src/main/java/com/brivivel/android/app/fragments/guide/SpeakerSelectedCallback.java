/*
 * Action1 that casts each emitted item to Speaker and passes it to onSpeakerSelected on the
 * SpeakersFragment held since creation; emitting any other type throws ClassCastException at the
 * cast.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.features.items.Speaker;

final class SpeakerSelectedCallback implements rx.functions.Action1 {

    private final SpeakersFragment fragment;

    private SpeakerSelectedCallback(SpeakersFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SpeakersFragment fragment) {
        return new SpeakerSelectedCallback(fragment);
    }

    @Override
    public void call(Object speaker) {
        fragment.onSpeakerSelected((Speaker) speaker);
    }
}
