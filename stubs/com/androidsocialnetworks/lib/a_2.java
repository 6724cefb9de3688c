// Stand-in for AccessToken of the AndroidSocialNetworks library (fork, never published; obfuscated
// name as the app writes it): the signed-in account's token and secret.
package com.androidsocialnetworks.lib;

public class a_2 {
    /** The token. */
    public final String a;
    /** The secret. */
    public final String b;

    public a_2(String token, String secret) {
        this.a = token;
        this.b = secret;
    }
}
