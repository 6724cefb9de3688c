/*
 * Maps each emitted SocialPerson through the fragment's connectSocialPerson together with an int
 * position fixed at creation.
 */
package com.brivivel.android.app.fragments.settings;

import com.androidsocialnetworks.lib.SocialPerson;


final class SocialPanelPersonFunc implements rx.functions.Func1 {
    private final SocialPanelFragment fragment;
    private final int position;

    private SocialPanelPersonFunc(SocialPanelFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public static rx.functions.Func1 create(SocialPanelFragment fragment, int position) {
        return new SocialPanelPersonFunc(fragment, position);
    }

    @Override
    public Object call(Object value) {
        // For example, create(f, 1) followed by call(person) returns f.connectSocialPerson(1,
        // person); a value that is not a SocialPerson fails the cast.
        return fragment.connectSocialPerson(position, (SocialPerson) value);
    }
}
