// Stand-in for SocialPerson of the AndroidSocialNetworks fork (never published): the profile a
// social sign-in returns. Field names as the app writes them.
package com.androidsocialnetworks.lib;

public class SocialPerson {
    /** Account id. */
    public String a;
    /** First name. */
    public String b;
    /** Last name. */
    public String c;
    /** Company. */
    public String d;
    /** Position. */
    public String e;
    /** Avatar URL. */
    public String f;
    /** Profile URL. */
    public String g;
    /** Nickname. */
    public String h;
    /** Token. */
    public String i;
    /** Token host. */
    public String j;
    /** Refresh token. */
    public String k;
}
