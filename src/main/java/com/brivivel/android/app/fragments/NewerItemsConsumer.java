package com.brivivel.android.app.fragments;


/**
 * Hands the emitted value to the fragment, which takes it as an rx.Notification while loading newer items.
 */
final class NewerItemsConsumer implements rx.functions.Action1 {
    private final TimeLineFragment fragment;

    private NewerItemsConsumer(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 of(TimeLineFragment fragment) {
        return new NewerItemsConsumer(fragment);
    }

    @Override
    public void call(Object subscription) {
        // The cast throws ClassCastException unless the value is an rx.Notification.
        fragment.onNewerLoaded((rx.Notification) subscription);
    }
}
