// Stand-in for the app's backend (not available here): one JSON-RPC call as the stand-in server
// sees it, with the credentials the app's RpcApiClient sends next to each call.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Params are read by position, as the app sends them. The caller is the device named by deviceId;
 * its profile, badge and attendee are looked up from the state.
 */
final class RpcCall {

    /** One JSON-RPC method of the stand-in. */
    interface Method {
        JsonNode call(RpcCall call) throws Fault;
    }

    /** An error answer; its message is what the app compares against. */
    static final class Fault extends Exception {
        final int code;

        Fault(String message) {
            this(-32000, message);
        }

        Fault(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final State state;
    final String method;
    final ArrayNode params;
    final String eventKey;
    final String deviceId;
    final String idToken;

    RpcCall(State state, JsonNode request) {
        this.state = state;
        this.method = request.path("method").asText(null);
        JsonNode p = request.path("params");
        this.params = p.isArray() ? (ArrayNode) p : JsonNodeFactory.instance.arrayNode();
        JsonNode auth = request.path("auth");
        this.eventKey = text(auth.get("eventKey"));
        this.deviceId = text(auth.get("deviceId"));
        this.idToken = text(auth.get("idToken"));
    }

    private static String text(JsonNode node) {
        return node == null || node.isNull() ? null : node.asText();
    }

    /** Param i as text; null when absent or null. */
    String str(int i) {
        return text(params.get(i));
    }

    String required(int i, String what) throws Fault {
        String value = str(i);
        if (value == null || value.isEmpty()) {
            throw new Fault(-32602, "Missing " + what);
        }
        return value;
    }

    JsonNode node(int i) {
        JsonNode node = params.get(i);
        return node == null || node.isNull() ? null : node;
    }

    ObjectNode object(int i) {
        JsonNode node = node(i);
        return node instanceof ObjectNode ? (ObjectNode) node : null;
    }

    // ---- who calls, and where

    State.Stage stage() throws Fault {
        State.Stage stage = state.stage(eventKey);
        if (stage == null) {
            throw new Fault("Event not found");
        }
        return stage;
    }

    /** The stage, for a caller allowed in: a restricted event admits only its invited profiles. */
    State.Stage openStage() throws Fault {
        State.Stage stage = stage();
        if (!stage.admits(me())) {
            throw new Fault("Permission denied");
        }
        return stage;
    }

    State.Device device() throws Fault {
        State.Device device = deviceId == null ? null : state.devices.get(deviceId);
        if (device == null) {
            throw new Fault("Unknown device");
        }
        device.lastActivity = System.currentTimeMillis();
        return device;
    }

    /** The caller's profile, or null when the device is not logged in. */
    State.Profile me() {
        State.Device device = deviceId == null ? null : state.devices.get(deviceId);
        return device == null || device.profileId == null ? null : state.profiles.get(device.profileId);
    }

    State.Profile profile() throws Fault {
        State.Profile me = me();
        if (me == null) {
            throw new Fault("Login required");
        }
        if (me.banned) {
            throw new Fault("Permission denied");
        }
        return me;
    }

    State.Badge badge() throws Fault {
        State.Profile me = profile();
        State.Badge badge = me.badgeId == null ? null : state.badges.get(me.badgeId);
        if (badge == null) {
            throw new Fault("Badge required");
        }
        return badge;
    }

    /** The caller's attendee in this call's event, or null. */
    State.Attendee myAttendee() throws Fault {
        State.Profile me = me();
        return me == null ? null : stage().attendeeOf(me.id);
    }

    State.Attendee attendee() throws Fault {
        State.Profile me = profile();
        State.Stage stage = openStage();
        State.Attendee attendee = stage.attendeeOf(me.id);
        if (attendee == null && stage.isApp() && me.badgeId != null) {
            // In the app's own event, everyone with a badge takes part.
            attendee = state.join(stage, me, false);
        }
        if (attendee == null) {
            throw new Fault("Attendee required");
        }
        if (attendee.banned) {
            throw new Fault("Permission denied");
        }
        return attendee;
    }

    /** The owner key of per-user data: the profile, else the device. */
    String owner() throws Fault {
        State.Profile me = me();
        return me != null ? me.id : device().id;
    }
}
