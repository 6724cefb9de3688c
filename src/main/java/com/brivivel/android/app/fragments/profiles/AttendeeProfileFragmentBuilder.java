/*
 * Creates AttendeeProfileFragment instances that carry the attendee id in their argument Bundle,
 * and copies it back into the fragment's attendeeId field.
 */
package com.brivivel.android.app.fragments.profiles;

import android.os.Bundle;

public final class AttendeeProfileFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public AttendeeProfileFragmentBuilder(String attendeeId) {
        mArguments.putString("attendeeId", attendeeId);
    }

    public static AttendeeProfileFragment newAttendeeProfileFragment(String attendeeId) {
        return new AttendeeProfileFragmentBuilder(attendeeId).build();
    }

    /**
     * Throws if the arguments are missing or lack the key. A key that is present with a null value
     * is accepted.
     */
    public static final void injectArguments(AttendeeProfileFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set");
        }
        if (!args.containsKey("attendeeId")) {
          throw new IllegalStateException("required argument attendeeId is not set");
        }
        fragment.attendeeId = args.getString("attendeeId");

    }

    public AttendeeProfileFragment build() {
        AttendeeProfileFragment fragment = new AttendeeProfileFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Each call uses the same Bundle instance, so all fragments built from one builder share it.
     */
    public <F extends AttendeeProfileFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
