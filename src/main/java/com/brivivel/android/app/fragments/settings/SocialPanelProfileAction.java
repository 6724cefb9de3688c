/*
 * An Action1 that captures a SocialPerson at creation and, for each emitted Profile, calls the
 * fragment's onConnectSuccess with that person and the Profile.
 */
package com.brivivel.android.app.fragments.settings;

import com.androidsocialnetworks.lib.SocialPerson;
import com.brivivel.android.app.model.profile.Profile;


final class SocialPanelProfileAction implements rx.functions.Action1 {
    private final SocialPanelFragment fragment;
    /**
     * Fixed when the action is built; every emitted Profile is reported together with this same
     * person.
     */
    private final SocialPerson person;

    private SocialPanelProfileAction(SocialPanelFragment fragment, SocialPerson person) {
        this.fragment = fragment;
        this.person = person;
    }

    public static rx.functions.Action1 create(SocialPanelFragment fragment, SocialPerson person) {
        return new SocialPanelProfileAction(fragment, person);
    }

    @Override
    public void call(Object value) {
        fragment.onConnectSuccess(person, (Profile) value);
    }
}
