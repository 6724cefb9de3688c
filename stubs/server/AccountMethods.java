// Stand-in for the app's backend (not available here): devices, logins, profiles and accounts
// (device.*, profile.*, account.*).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.util.Map;

/**
 * A device registers once and then logs into a profile, by e-mail and password or by a social
 * network's token (taken as the user's id there: no network can be asked here). The texts of the
 * errors are the ones the app's screens look for.
 */
final class AccountMethods {

    private AccountMethods() {
    }

    static void register(Map<String, RpcCall.Method> methods) {
        methods.put("device.register", AccountMethods::deviceRegister);
        methods.put("device.subscribe", AccountMethods::deviceSubscribe);
        methods.put("device.describe", AccountMethods::deviceDescribe);
        methods.put("device.loginIntoProfile", AccountMethods::login);
        methods.put("device.createOrAcceptProfile", AccountMethods::createOrAcceptProfile);
        methods.put("device.logout", AccountMethods::logout);
        methods.put("device.logoutByToken", AccountMethods::logoutByToken);
        methods.put("device.logoutAll", AccountMethods::logoutAll);
        methods.put("profile.me", call -> call.state.profileJson(call.profile(), call.deviceId));
        methods.put("profile.connect", AccountMethods::connect);
        methods.put("profile.disconnect", AccountMethods::disconnect);
        methods.put("profile.settings", AccountMethods::settings);
        methods.put("account.resendVerificationEmail", AccountMethods::resendVerification);
        methods.put("account.sendResetPasswordLink", AccountMethods::sendResetLink);
        methods.put("account.changePassword", AccountMethods::changePassword);
        methods.put("account.changeCredentials", AccountMethods::changeCredentials);
    }

    static JsonNode ok() {
        return TextNode.valueOf("ok");
    }

    // ---- devices

    /** params: platform, app version, api version[, the device id known so far] */
    static JsonNode deviceRegister(RpcCall call) {
        String known = call.str(3);
        State.Device device = known == null ? null : call.state.devices.get(known);
        if (device == null) {
            device = new State.Device();
            device.id = known != null ? known : call.state.nextId("dev");
            call.state.devices.put(device.id, device);
        }
        device.platform = call.str(0);
        device.lastActivity = System.currentTimeMillis();
        return TextNode.valueOf(device.id);
    }

    /** params: push service, its token */
    static JsonNode deviceSubscribe(RpcCall call) throws RpcCall.Fault {
        call.device();
        call.required(1, "token");
        return ok();
    }

    /** params: {name, platform} */
    static JsonNode deviceDescribe(RpcCall call) throws RpcCall.Fault {
        State.Device device = call.device();
        ObjectNode info = call.object(0);
        if (info != null) {
            device.name = info.path("name").asText(device.name);
            device.platform = info.path("platform").asText(device.platform);
        }
        return ok();
    }

    // ---- logins

    /** params: "brivivel", e-mail, password; or social network, access token */
    static JsonNode login(RpcCall call) throws RpcCall.Fault {
        String network = call.required(0, "network");
        State state = call.state;
        if ("brivivel".equals(network)) {
            State.Profile profile = state.profileByEmail(call.required(1, "email"));
            if (profile == null) {
                throw new RpcCall.Fault("Email not found");
            }
            if (profile.password == null || !profile.password.equals(call.str(2))) {
                throw new RpcCall.Fault("wrong_email_pass");
            }
            return loggedIn(call, profile, "login");
        }
        String socialId = call.required(1, "access token");
        State.Profile profile = state.profileBySocial(network, socialId);
        String action = "login";
        if (profile == null) {
            if (state.registrationClosed) {
                throw new RpcCall.Fault("Registration is closed");
            }
            profile = state.newProfile();
            profile.social.put(network, socialId);
            action = "register";
        }
        return loggedIn(call, profile, action);
    }

    /**
     * params: "brivivel", e-mail, password. A profile created by the organizers (no password yet)
     * is taken over; one that has a password is "already used".
     */
    static JsonNode createOrAcceptProfile(RpcCall call) throws RpcCall.Fault {
        State state = call.state;
        String email = call.required(1, "email");
        String password = call.required(2, "password");
        if (state.registrationClosed) {
            throw new RpcCall.Fault("Registration is closed");
        }
        State.Profile profile = state.profileByEmail(email);
        if (profile != null && profile.password != null) {
            throw new RpcCall.Fault("Email is already used");
        }
        if (profile == null) {
            profile = state.newProfile();
        } else {
            profile.inviteStatus = "accepted";
        }
        profile.email = email;
        profile.password = password;
        profile.social.put("brivivel", email);
        // No e-mail can be sent from here, so a new account counts as verified at once.
        profile.verified = true;
        return loggedIn(call, profile, "register");
    }

    /** Binds the device to the profile; what the device saved before login moves to the profile. */
    static JsonNode loggedIn(RpcCall call, State.Profile profile, String action) throws RpcCall.Fault {
        State.Device device = call.device();
        device.profileId = profile.id;
        Map<String, ObjectNode> anonymous = call.state.briefcases.remove(device.id);
        if (anonymous != null) {
            for (ObjectNode item : anonymous.values()) {
                item.put("rev", call.state.nextRev());
                call.state.briefcaseOf(profile.id).put(item.path("id").asText(), item);
            }
        }
        ObjectNode response = call.state.json.createObjectNode();
        response.put("action", action);
        response.put("isVerified", profile.verified);
        return response;
    }

    static JsonNode logout(RpcCall call) throws RpcCall.Fault {
        call.device().profileId = null;
        return ok();
    }

    /** params: the token (device id) of one of the profile's sessions; answers the sessions left */
    static JsonNode logoutByToken(RpcCall call) throws RpcCall.Fault {
        State.Profile profile = call.profile();
        State.Device device = call.state.devices.get(call.required(0, "token"));
        if (device == null || !profile.id.equals(device.profileId)) {
            throw new RpcCall.Fault("Session not found");
        }
        device.profileId = null;
        ObjectNode response = call.state.json.createObjectNode();
        response.set("items", call.state.sessionsJson(profile, call.deviceId));
        return response;
    }

    /** Logs out every other device of the profile; this one stays. */
    static JsonNode logoutAll(RpcCall call) throws RpcCall.Fault {
        State.Profile profile = call.profile();
        for (State.Device device : call.state.devices.values()) {
            if (profile.id.equals(device.profileId) && !device.id.equals(call.deviceId)) {
                device.profileId = null;
            }
        }
        return ok();
    }

    // ---- the profile

    /** params: "brivivel", e-mail, password; or social network, access token */
    static JsonNode connect(RpcCall call) throws RpcCall.Fault {
        State state = call.state;
        State.Profile profile = call.profile();
        String network = call.required(0, "network");
        if ("brivivel".equals(network)) {
            takeEmail(state, profile, call.required(1, "email"));
            profile.password = call.required(2, "password");
        } else {
            String socialId = call.required(1, "access token");
            State.Profile owner = state.profileBySocial(network, socialId);
            if (owner != null && owner != profile) {
                throw new RpcCall.Fault("Social network is linked to another account");
            }
            profile.social.put(network, socialId);
        }
        changed(state, profile);
        return ok();
    }

    /** params: social network, access token. The last way to log in can not be removed. */
    static JsonNode disconnect(RpcCall call) throws RpcCall.Fault {
        State.Profile profile = call.profile();
        String network = call.required(0, "network");
        if (!profile.social.containsKey(network)) {
            throw new RpcCall.Fault("Social network is not connected");
        }
        if (profile.social.size() <= 1) {
            throw new RpcCall.Fault("Permission denied: the last login can not be removed");
        }
        profile.social.remove(network);
        changed(call.state, profile);
        return ok();
    }

    /** params: key, value (boolean or text; kept as text, as the app reads it) */
    static JsonNode settings(RpcCall call) throws RpcCall.Fault {
        State.Profile profile = call.profile();
        JsonNode value = call.node(1);
        profile.settings.put(call.required(0, "key"), value == null ? null : value.asText());
        changed(call.state, profile);
        return ok();
    }

    static void changed(State state, State.Profile profile) {
        profile.rev = state.nextRev();
        state.touchAttendeesOf(profile.id);
    }

    // ---- passwords

    static JsonNode resendVerification(RpcCall call) throws RpcCall.Fault {
        call.profile();
        return TextNode.valueOf("Verification e-mail sent");
    }

    /** params: e-mail. No mail can be sent from here; an unknown e-mail is "Document not found". */
    static JsonNode sendResetLink(RpcCall call) throws RpcCall.Fault {
        String email = call.required(0, "email");
        if (call.state.profileByEmail(email) == null) {
            throw new RpcCall.Fault("Document not found");
        }
        return TextNode.valueOf("A reset link was sent to " + email);
    }

    /** params: current password, new password. A wrong current password is "Permission denied". */
    static JsonNode changePassword(RpcCall call) throws RpcCall.Fault {
        State.Profile profile = call.profile();
        if (profile.password == null || !profile.password.equals(call.str(0))) {
            throw new RpcCall.Fault("Permission denied");
        }
        profile.password = call.required(1, "new password");
        return ok();
    }

    /** params: new e-mail, password */
    static JsonNode changeCredentials(RpcCall call) throws RpcCall.Fault {
        State.Profile profile = call.profile();
        if (profile.password == null || !profile.password.equals(call.str(1))) {
            throw new RpcCall.Fault("Permission denied");
        }
        takeEmail(call.state, profile, call.required(0, "email"));
        changed(call.state, profile);
        return ok();
    }

    /** Makes the e-mail the profile's login, unless another profile has it. */
    static void takeEmail(State state, State.Profile profile, String email) throws RpcCall.Fault {
        State.Profile owner = state.profileByEmail(email);
        if (owner != null && owner != profile) {
            throw new RpcCall.Fault("Email is already used");
        }
        profile.email = email;
        profile.social.put("brivivel", email);
    }
}
