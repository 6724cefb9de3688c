/*
 * Shared stateless Func1 that maps each emitted SocialPerson to the result of ImagePickFragment's
 * static personPhotoUri.
 */
package com.brivivel.android.app.fragments;

import com.androidsocialnetworks.lib.SocialPerson;


import rx.functions.Func1;

final class SocialPersonSelector implements Func1 {
    private static final SocialPersonSelector instance = new SocialPersonSelector();

    @Override
    public Object call(Object person) {
        // A null person passes the cast and reaches personPhotoUri unchanged.
        return ImagePickFragment.personPhotoUri((SocialPerson) person);
    }

    private SocialPersonSelector() { }

    public static Func1 getInstance() {
        return instance;
    }
}
