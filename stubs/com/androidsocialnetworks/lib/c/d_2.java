// Stand-in for OnRequestAddFriendCompleteListener (a = friend added) of the AndroidSocialNetworks
// library (fork, never published; obfuscated name as the app writes it).
package com.androidsocialnetworks.lib.c;

public interface d_2 extends com.androidsocialnetworks.lib.c.a.a {
    void a(int socialNetworkId, String userId);
}
