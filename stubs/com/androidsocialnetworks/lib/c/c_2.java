// Stand-in for OnPostingCompleteListener (a = posted successfully) of the AndroidSocialNetworks
// library (fork, never published; obfuscated name as the app writes it).
package com.androidsocialnetworks.lib.c;

public interface c_2 extends com.androidsocialnetworks.lib.c.a.a {
    void a(int socialNetworkId);
}
