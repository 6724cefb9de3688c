// Stand-in for OnLoginCompleteListener of the AndroidSocialNetworks
// library (fork, never published; obfuscated name as the app writes it).
package com.androidsocialnetworks.lib.c;

public interface b_2 extends com.androidsocialnetworks.lib.c.a.a {
    void onLoginSuccess(int socialNetworkId);
}
