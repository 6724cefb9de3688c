package com.brivivel.android.app.model;

/**
 * The names are the keys of Profile.social. The order matters: brivivel comes first, and the rest
 * follow the order of the switches in SocialPanelFragment.
 */
public enum SocialNetwork {
    /**
     * name() must equal the Profile.social key exactly, which is why the constants are lower case.
     */
    brivivel, twitter, facebook, google, linkedin, chatter
}
