// Stand-in for OnRequestSocialPersonCompleteListener of the AndroidSocialNetworks
// library (fork, never published; obfuscated name as the app writes it).
package com.androidsocialnetworks.lib.c;

public interface f_2 extends com.androidsocialnetworks.lib.c.a.a {
    void onRequestSocialPersonSuccess(int socialNetworkId, com.androidsocialnetworks.lib.SocialPerson socialPerson);
}
