// Stand-in for SocialNetworkManager of the AndroidSocialNetworks library (fork, never published;
// obfuscated name and members as the app writes it). In this fork the manager is no Fragment:
// its host calls the lifecycle by hand. The networks are the stand-in SocialNetworks (d_2).
package com.androidsocialnetworks.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class g_2 {
    private final Map<Integer, SocialNetwork> networks = new LinkedHashMap<>();
    private SocialNetworkManager.OnInitializationCompleteListener listener;
    private Fragment host;

    g_2(List<Integer> ids) {
        for (int id : ids) {
            networks.put(id, new SocialNetwork(id));
        }
    }

    /** Twitter network */
    public d_2 b() {
        return a(d_2.TWITTER);
    }

    /** LinkedIn network */
    public d_2 c() {
        return a(d_2.LINKEDIN);
    }

    /** getSocialNetwork */
    public d_2 a(int id) {
        SocialNetwork network = networks.get(id);
        if (network == null) {
            throw new f_2("Social network with id = " + id + " not found");
        }
        return network;
    }

    /** getInitializedSocialNetworks */
    public List<SocialNetwork> g() {
        return Collections.unmodifiableList(new ArrayList<>(networks.values()));
    }

    /** setOnInitializationCompleteListener */
    public void a(SocialNetworkManager.OnInitializationCompleteListener listener) {
        this.listener = listener;
    }

    /** onCreate: the networks are ready at once, so the listener hears so here. */
    public void a(Bundle savedInstanceState) {
        if (listener != null) {
            listener.onSocialNetworkManagerInitialized();
        }
    }

    /** Attaches the fragment that hosts the sign-in screens. */
    public void a(Fragment fragment) {
        host = fragment;
    }

    /** onDestroy */
    public void a() {
        host = null;
        listener = null;
    }

    /** onSaveInstanceState: the stand-in keeps no per-screen state. */
    public void b(Bundle outState) {
    }

    /** onActivityResult: sign-in answers at once, so no result comes back through here. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** SocialNetworkManager.Builder */
    public static class a_2 {
        private final List<Integer> ids = new ArrayList<>();

        private a_2() {
        }

        /** from */
        public static a_2 a(Context context) {
            return new a_2();
        }

        /** twitter(consumerKey, consumerSecret) */
        public a_2 a(String consumerKey, String consumerSecret) {
            return add(d_2.TWITTER);
        }

        /** facebook() */
        public a_2 a() {
            return add(d_2.FACEBOOK);
        }

        /** googlePlus() */
        public a_2 b() {
            return add(d_2.GOOGLE_PLUS);
        }

        /** linkedIn(consumerKey, consumerSecret, permissions) */
        public a_2 b(String consumerKey, String consumerSecret, String permissions) {
            return add(d_2.LINKEDIN);
        }

        /** Salesforce Chatter(consumerKey, consumerSecret, redirectUrl) */
        public a_2 a(String consumerKey, String consumerSecret, String redirectUrl) {
            return add(d_2.SALESFORCE_CHATTER);
        }

        /** build */
        public SocialNetworkManager c() {
            return new SocialNetworkManager(ids);
        }

        private a_2 add(int id) {
            if (!ids.contains(id)) {
                ids.add(id);
            }
            return this;
        }
    }
}
