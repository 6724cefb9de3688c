/*
 * Calls openPhotoCapture on the TimeLineFragment given to of each time rx runs this no-argument
 * action.
 */
package com.brivivel.android.app.fragments;


final class SendPhotoAction implements rx.functions.Action0 {
    private final TimeLineFragment fragment;

    private SendPhotoAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 of(TimeLineFragment fragment) {
        return new SendPhotoAction(fragment);
    }

    @Override
    public void call() {
        fragment.openPhotoCapture();
    }
}
