/*
 * Maps each emitted Integer, together with a SocialAction and label fixed at create time, to the
 * value that the static AttendeeSocialController._lambda$connectAction$17 returns.
 */
package com.brivivel.android.app.fragments.profiles;

final class ConnectActionMapper implements rx.functions.Func1 {
    private final AttendeeSocialController.SocialAction action;
    private final String label;

    private ConnectActionMapper(AttendeeSocialController.SocialAction action, String label) {
        this.action = action;
        this.label = label;
    }

    public static rx.functions.Func1 create(AttendeeSocialController.SocialAction action, String label) {
        return new ConnectActionMapper(action, label);
    }

    @Override
    public Object call(Object object) {
        // The item is cast to Integer, so emitting any other type fails with ClassCastException
        // before the controller is reached.
        return AttendeeSocialController._lambda$connectAction$17(action, label, (Integer) object);
    }
}
