/*
 * Action1 bound to one LeftMenuFragment: it casts each emitted item to BaseAppFragment and calls
 * attachFragment on that fragment with it.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.fragments.base.BaseAppFragment;

final class FragmentAttachConsumer implements rx.functions.Action1 {

    private final LeftMenuFragment fragment;

    private FragmentAttachConsumer(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LeftMenuFragment fragment) {
        return new FragmentAttachConsumer(fragment);
    }

    @Override
    public void call(Object f) {
        fragment.attachFragment((BaseAppFragment) f);
    }
}
