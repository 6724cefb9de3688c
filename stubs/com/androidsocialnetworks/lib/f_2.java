// Stand-in for SocialNetworkException of the AndroidSocialNetworks library (fork, never
// published; obfuscated name as the app writes it).
package com.androidsocialnetworks.lib;

public class f_2 extends RuntimeException {
    public f_2(String message) {
        super(message);
    }
}
