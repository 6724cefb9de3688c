// Stand-in for SocialNetworkManager of the AndroidSocialNetworks library (fork, never published).
// The app writes this class under its real name and under the obfuscated g_2; this is the one
// the builder (g_2.a_2.c()) makes, and all its members are in g_2.
package com.androidsocialnetworks.lib;

import java.util.List;

public class SocialNetworkManager extends g_2 {
    SocialNetworkManager(List<Integer> ids) {
        super(ids);
    }

    public interface OnInitializationCompleteListener {
        void onSocialNetworkManagerInitialized();
    }
}
