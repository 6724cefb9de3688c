// Stand-in for OnRequestRemoveFriendCompleteListener (a = friend removed) of the AndroidSocialNetworks
// library (fork, never published; obfuscated name as the app writes it).
package com.androidsocialnetworks.lib.c;

public interface e_2 extends com.androidsocialnetworks.lib.c.a.a {
    void a(int socialNetworkId, String userId);
}
