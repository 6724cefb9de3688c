/*
 * Func0 that holds one Badge. Each time it is called, it returns whatever
 * Utils._lambda$replaceUrlParamsWithContactInfo$23 produces for that badge, typed only as Object.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

final class ContactInfoUrlFunc implements Func0 {

    private final Badge badge;

    private ContactInfoUrlFunc(Badge b) {
        badge = b;
    }

    public static Func0 create(Badge b) {
        return new ContactInfoUrlFunc(b);
    }

    @Override
    public Object call() {
        return Utils._lambda$replaceUrlParamsWithContactInfo$23(badge);
    }
}
