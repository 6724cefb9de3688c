/*
 * Func1 that maps each emitted Integer, with a SocialAction and label captured at create, to the
 * result of the static AttendeeSocialController._lambda$setupSocialButton$9.
 */
package com.brivivel.android.app.fragments.profiles;

final class SocialButtonMapper implements rx.functions.Func1 {
    private final AttendeeSocialController.SocialAction action;
    private final String label;

    private SocialButtonMapper(AttendeeSocialController.SocialAction action, String label) {
        this.action = action;
        this.label = label;
    }

    public static rx.functions.Func1 create(AttendeeSocialController.SocialAction action, String label) {
        return new SocialButtonMapper(action, label);
    }

    @Override
    public Object call(Object object) {
        // The argument order, action, label, then item, must match the controller method's
        // parameters.
        return AttendeeSocialController._lambda$setupSocialButton$9(action, label, (Integer) object);
    }
}
