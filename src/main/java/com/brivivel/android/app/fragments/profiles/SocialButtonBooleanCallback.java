package com.brivivel.android.app.fragments.profiles;

/**
 * Stateless Boolean subscriber, so a single shared instance is reused.
 */
final class SocialButtonBooleanCallback implements rx.c.b_2 {
    private static final SocialButtonBooleanCallback INSTANCE = new SocialButtonBooleanCallback();

    private SocialButtonBooleanCallback() {
    }

    public static rx.c.b_2 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        AttendeeSocialController._lambda$setupSocialButton$10((Boolean) object);
    }
}
