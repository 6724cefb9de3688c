/*
 * RxJava Action1 bound to one SocialAction. Each emitted Throwable is passed with that action to
 * the static AttendeeSocialController._lambda$setupSocialButton$11.
 */
package com.brivivel.android.app.fragments.profiles;

final class SocialButtonErrorCallback implements rx.functions.Action1 {
    private final AttendeeSocialController.SocialAction action;

    private SocialButtonErrorCallback(AttendeeSocialController.SocialAction action) {
        this.action = action;
    }

    public static rx.functions.Action1 create(AttendeeSocialController.SocialAction action) {
        return new SocialButtonErrorCallback(action);
    }

    @Override
    public void call(Object object) {
        // The action comes first, then the throwable.
        AttendeeSocialController._lambda$setupSocialButton$11(action, (Throwable) object);
    }
}
