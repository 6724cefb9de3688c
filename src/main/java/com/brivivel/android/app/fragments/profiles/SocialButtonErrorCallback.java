package com.brivivel.android.app.fragments.profiles;

/**
 * Error subscriber that passes the Throwable on along with the SocialAction captured when it was
 * created.
 */
final class SocialButtonErrorCallback implements rx.c.b_2 {
    private final AttendeeSocialController.SocialAction action;

    private SocialButtonErrorCallback(AttendeeSocialController.SocialAction action) {
        this.action = action;
    }

    public static rx.c.b_2 create(AttendeeSocialController.SocialAction action) {
        return new SocialButtonErrorCallback(action);
    }

    @Override
    public void call(Object object) {
        AttendeeSocialController._lambda$setupSocialButton$11(action, (Throwable) object);
    }
}
