/*
 * Singleton RxJava Action1 that casts each emitted item to Boolean and passes it to the static
 * AttendeeSocialController._lambda$setupSocialButton$10.
 */
package com.brivivel.android.app.fragments.profiles;

final class SocialButtonBooleanCallback implements rx.functions.Action1 {
    private static final SocialButtonBooleanCallback INSTANCE = new SocialButtonBooleanCallback();

    private SocialButtonBooleanCallback() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        // Nothing is returned.
        AttendeeSocialController._lambda$setupSocialButton$10((Boolean) object);
    }
}
