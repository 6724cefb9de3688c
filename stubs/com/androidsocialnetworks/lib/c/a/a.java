// Stand-in for SocialNetworkListener, the base of the AndroidSocialNetworks listeners (fork, never
// published; the app never writes this name, the obfuscated one is a guess).
package com.androidsocialnetworks.lib.c.a;

public interface a {
    void onError(int socialNetworkId, String requestId, String errorMessage, Object data);
}
