// Stand-in for SocialNetwork, the network base class of the AndroidSocialNetworks library (fork,
// never published; obfuscated name and members as the app writes them). Social sign-in cannot be
// had here: a network signs in with the profile a test sets (setPerson), every request answers at
// once on the caller's thread, and what the app posts is kept where a test can see it.
package com.androidsocialnetworks.lib;

import com.androidsocialnetworks.lib.c.b_2;
import com.androidsocialnetworks.lib.c.c_2;
import com.androidsocialnetworks.lib.c.e_2;
import com.androidsocialnetworks.lib.c.f_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class d_2 {
    public static final int TWITTER = 1;
    public static final int LINKEDIN = 2;
    public static final int GOOGLE_PLUS = 3;
    public static final int FACEBOOK = 4;
    public static final int SALESFORCE_CHATTER = 5;

    // Accounts and sessions are process-wide, as the real library keeps them in preferences.
    private static final Map<Integer, SocialPerson> PEOPLE = new HashMap<>();
    private static final Map<Integer, a_2> TOKENS = new HashMap<>();
    private static final Set<Integer> CONNECTED = new HashSet<>();
    private static final Map<Integer, List<String>> MESSAGES = new HashMap<>();
    private static final Map<Integer, List<File>> PHOTOS = new HashMap<>();
    private static final Map<Integer, Set<String>> FRIENDS = new HashMap<>();

    private final int id;
    private b_2 loginListener;
    private f_2 personListener;

    protected d_2(int id) {
        this.id = id;
    }

    // ---- for tests ----

    /** The account a sign-in on network id returns; null signs out and makes sign-in fail. */
    public static synchronized void setPerson(int id, SocialPerson person, a_2 accessToken) {
        if (person == null) {
            PEOPLE.remove(id);
            TOKENS.remove(id);
            CONNECTED.remove(id);
        } else {
            PEOPLE.put(id, person);
            TOKENS.put(id, accessToken);
        }
    }

    /** The messages posted on network id, photo captions included. */
    public static synchronized List<String> postedMessages(int id) {
        return new ArrayList<>(list(MESSAGES, id));
    }

    public static synchronized List<File> postedPhotos(int id) {
        return new ArrayList<>(list(PHOTOS, id));
    }

    public static synchronized Set<String> friends(int id) {
        Set<String> friends = FRIENDS.get(id);
        if (friends == null) {
            friends = new HashSet<>();
            FRIENDS.put(id, friends);
        }
        return friends;
    }

    private static <T> List<T> list(Map<Integer, List<T>> map, int id) {
        List<T> list = map.get(id);
        if (list == null) {
            list = new ArrayList<>();
            map.put(id, list);
        }
        return list;
    }

    // ---- the app's calls ----

    /** isConnected */
    public boolean j() {
        synchronized (d_2.class) {
            return CONNECTED.contains(id);
        }
    }

    /** getID */
    public int m() {
        return id;
    }

    /** getAccessToken */
    public a_2 p() {
        synchronized (d_2.class) {
            return j() ? TOKENS.get(id) : null;
        }
    }

    /** requestLogin, answering the listener set with b(b_2) */
    public void k() {
        a(loginListener);
    }

    /** requestLogin */
    public void a(b_2 listener) {
        boolean known;
        synchronized (d_2.class) {
            known = PEOPLE.containsKey(id);
            if (known) {
                CONNECTED.add(id);
            }
        }
        if (listener == null) {
            return;
        }
        if (known) {
            listener.onLoginSuccess(id);
        } else {
            listener.onError(id, "login", "no account set for network " + id, null);
        }
    }

    /** setOnLoginCompleteListener */
    public void b(b_2 listener) {
        loginListener = listener;
    }

    /** logout */
    public void l() {
        synchronized (d_2.class) {
            CONNECTED.remove(id);
        }
    }

    /** requestCurrentPerson, answering the listener set with b(f_2) */
    public void n() {
        a(personListener);
    }

    /** requestCurrentPerson */
    public void a(f_2 listener) {
        SocialPerson person;
        synchronized (d_2.class) {
            person = j() ? PEOPLE.get(id) : null;
        }
        if (listener == null) {
            return;
        }
        if (person != null) {
            listener.onRequestSocialPersonSuccess(id, person);
        } else {
            listener.onError(id, "current person", "not connected", null);
        }
    }

    /** setOnRequestCurrentPersonCompleteListener */
    public void b(f_2 listener) {
        personListener = listener;
    }

    /** requestPostMessage without a listener */
    public void a(String message) {
        a(message, (c_2) null);
    }

    /** requestPostMessage */
    public void a(String message, c_2 listener) {
        boolean connected;
        synchronized (d_2.class) {
            connected = j();
            if (connected) {
                list(MESSAGES, id).add(message);
            }
        }
        if (listener == null) {
            return;
        }
        if (connected) {
            listener.a(id);
        } else {
            listener.onError(id, "post message", "not connected", null);
        }
    }

    /** requestPostPhoto */
    public void a(File photo, String message, c_2 listener) {
        boolean connected;
        synchronized (d_2.class) {
            connected = j();
            if (connected) {
                list(PHOTOS, id).add(photo);
                list(MESSAGES, id).add(message);
            }
        }
        if (connected) {
            listener.a(id);
        } else {
            listener.onError(id, "post photo", "not connected", null);
        }
    }

    /** requestAddFriend */
    public void a(String userId, com.androidsocialnetworks.lib.c.d_2 listener) {
        if (!j()) {
            listener.onError(id, "add friend", "not connected", null);
            return;
        }
        synchronized (d_2.class) {
            friends(id).add(userId);
        }
        listener.a(id, userId);
    }

    /** requestRemoveFriend */
    public void a(String userId, e_2 listener) {
        if (!j()) {
            listener.onError(id, "remove friend", "not connected", null);
            return;
        }
        synchronized (d_2.class) {
            friends(id).remove(userId);
        }
        listener.a(id, userId);
    }

    /** requestCheckIsFriend */
    public void a(String userId, com.androidsocialnetworks.lib.c.a_2 listener) {
        if (!j()) {
            listener.onError(id, "check is friend", "not connected", null);
            return;
        }
        boolean friend;
        synchronized (d_2.class) {
            friend = friends(id).contains(userId);
        }
        listener.a(id, userId, friend);
    }

    // Requests answer at once, so no request is ever left running and the cancels (login,
    // current person, post message, post photo, check is friend, add friend, remove friend)
    // have nothing to drop.

    /** cancelLoginRequest */
    public void a() {
    }

    /** cancelGetCurrentPersonRequest */
    public void b() {
    }

    /** cancelPostMessageRequest */
    public void d() {
    }

    /** cancelPostPhotoRequest */
    public void e() {
    }

    /** cancelCheckIsFriendRequest */
    public void f() {
    }

    /** cancelAddFriendRequest */
    public void g() {
    }

    /** cancelRemoveFriendRequest */
    public void h() {
    }
}
