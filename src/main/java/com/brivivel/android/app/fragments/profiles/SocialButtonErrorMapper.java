/*
 * Func1 holding a SocialAction that turns each Throwable into whatever value the static
 * AttendeeSocialController._lambda$setupSocialButton$12 returns for that action.
 */
package com.brivivel.android.app.fragments.profiles;

final class SocialButtonErrorMapper implements rx.functions.Func1 {
    private final AttendeeSocialController.SocialAction action;

    private SocialButtonErrorMapper(AttendeeSocialController.SocialAction action) {
        this.action = action;
    }

    public static rx.functions.Func1 create(AttendeeSocialController.SocialAction action) {
        return new SocialButtonErrorMapper(action);
    }

    @Override
    public Object call(Object object) {
        // Cast fails on a non-Throwable.
        return AttendeeSocialController._lambda$setupSocialButton$12(action, (Throwable) object);
    }
}
