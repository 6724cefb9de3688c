/*
 * A click listener bound to one SocialNetwork and its name string; each click calls the fragment's
 * socialButtonAction with those captured values.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import com.brivivel.android.app.model.SocialNetwork;


final class SocialNetworkClickListener implements View.OnClickListener {
    private final SocialPanelFragment fragment;
    private final SocialNetwork network;
    /**
     * Stored as given to create(); no check ties it to the network field.
     */
    private final String networkName;

    private SocialNetworkClickListener(SocialPanelFragment fragment, SocialNetwork network, String networkName) {
        this.fragment = fragment;
        this.network = network;
        this.networkName = networkName;
    }

    public static View.OnClickListener create(SocialPanelFragment fragment, SocialNetwork network, String networkName) {
        return new SocialNetworkClickListener(fragment, network, networkName);
    }

    @Override
    public void onClick(View view) {
        // The clicked View is not forwarded, so listeners built for different networks differ only
        // in network and networkName.
        fragment.socialButtonAction(network, networkName);
    }
}
