/*
 * Adapts MenuEventAdapter's checkout callback to the fragment. Each checked-out EventCardTuple is
 * passed unchanged to _lambda$null$11 on the LeftMenuFragment captured at creation.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.adapters.MenuEventAdapter;
import com.brivivel.android.app.providers.ReactiveDataFacade;

final class LeftMenuCheckoutListener implements MenuEventAdapter.CheckoutListener {

    /**
     * Kept for the listener's whole lifetime, so the listener holds a reference to this fragment.
     */
    private final LeftMenuFragment fragment;

    private LeftMenuCheckoutListener(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static MenuEventAdapter.CheckoutListener create(LeftMenuFragment fragment) {
        return new LeftMenuCheckoutListener(fragment);
    }

    @Override
    public void checkout(ReactiveDataFacade.EventCardTuple event) {
        fragment._lambda$null$11(event);
    }
}
