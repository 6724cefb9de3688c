package com.brivivel.android.app.fragments.profiles;

/**
 * Turns an error into a value, tagged with the captured action. Its result becomes the emitted
 * item.
 */
final class SocialButtonErrorMapper implements rx.c.e_2 {
    private final AttendeeSocialController.SocialAction action;

    private SocialButtonErrorMapper(AttendeeSocialController.SocialAction action) {
        this.action = action;
    }

    public static rx.c.e_2 create(AttendeeSocialController.SocialAction action) {
        return new SocialButtonErrorMapper(action);
    }

    @Override
    public Object call(Object object) {
        return AttendeeSocialController._lambda$setupSocialButton$12(action, (Throwable) object);
    }
}
