/*
 * RxJava Action1 used as an error handler: it keeps the controller, a text value and a
 * SocialAction listener, and on each received Throwable calls
 * AttendeeSocialController._lambda$connectAction$20 with them.
 */
package com.brivivel.android.app.fragments.profiles;

final class ConnectErrorAction implements rx.functions.Action1 {

    private final AttendeeSocialController controller;
    private final String text;
    private final AttendeeSocialController.SocialAction listener;

    private ConnectErrorAction(AttendeeSocialController controller, String text, AttendeeSocialController.SocialAction listener) {
        this.controller = controller;
        this.text = text;
        this.listener = listener;
    }

    public static rx.functions.Action1 create(AttendeeSocialController controller, String text, AttendeeSocialController.SocialAction listener) {
        return new ConnectErrorAction(controller, text, listener);
    }

    @Override
    public void call(Object it) {
        // A value that is not a Throwable fails the cast with ClassCastException before the
        // controller is reached.
        this.controller._lambda$connectAction$20(this.text, this.listener, (Throwable) it);
    }
}
