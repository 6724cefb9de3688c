/*
 * Func0 that puts off computing ImagePickFragment's static personUri for one SocialPerson until
 * call is invoked.
 */
package com.brivivel.android.app.fragments;

import com.androidsocialnetworks.lib.SocialPerson;


import rx.functions.Func0;

final class SocialPersonFunc implements Func0 {
    private final SocialPerson person;

    private SocialPersonFunc(SocialPerson person) {
        this.person = person;
    }

    public static Func0 create(SocialPerson person) {
        return new SocialPersonFunc(person);
    }

    @Override
    public Object call() {
        // The same person is used on every call, and the result is computed again each time rather
        // than stored.
        return ImagePickFragment.personUri(person);
    }
}
