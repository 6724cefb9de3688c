// Stand-in for the networks of the AndroidSocialNetworks library (fork, never published): the
// concrete network the manager hands out (Twitter, LinkedIn, Google+, Facebook, Salesforce
// Chatter, told apart by id). All behaviour is in d_2.
package com.androidsocialnetworks.lib;

public class SocialNetwork extends d_2 {
    SocialNetwork(int id) {
        super(id);
    }
}
