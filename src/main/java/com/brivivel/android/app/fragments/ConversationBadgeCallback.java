/*
 * Action1 bound to one ConverstationsFragment that forwards each emitted Badge to the fragment's
 * _lambda$onCreate$2 method.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.profile.Badge;

final class ConversationBadgeCallback implements rx.functions.Action1 {
    private final ConverstationsFragment fragment;

    private ConversationBadgeCallback(ConverstationsFragment converstationsFragment) {
        this.fragment = converstationsFragment;
    }

    public static rx.functions.Action1 create(ConverstationsFragment converstationsFragment) {
        return new ConversationBadgeCallback(converstationsFragment);
    }

    @Override
    public final void call(Object value) {
        // The cast runs before the call, so a value of another type throws ClassCastException and
        // the fragment is never reached.
        this.fragment._lambda$onCreate$2((Badge) value);
    }
}
