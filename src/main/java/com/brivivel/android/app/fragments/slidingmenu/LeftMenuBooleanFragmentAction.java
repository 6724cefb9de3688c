/*
 * Forwards each emitted Boolean to the instance method _lambda$null$24 of the LeftMenuFragment
 * captured at creation, so the callback acts on that specific fragment.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class LeftMenuBooleanFragmentAction implements rx.functions.Action1 {

    private final LeftMenuFragment fragment;

    private LeftMenuBooleanFragmentAction(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LeftMenuFragment fragment) {
        return new LeftMenuBooleanFragmentAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment._lambda$null$24((Boolean) o);
    }
}
