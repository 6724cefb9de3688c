// Stand-in for the app's backend (not available here): events, check-ins, Eventbrite tickets,
// attendees and badges (event.*, eventbrite.*, attendee.*, recent.attendees, badge.*,
// hub.settings).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A profile has one badge. With a badge it takes part in the app's own event; it takes part in an
 * event of the event list once it checked in there, with its badge or an Eventbrite ticket.
 */
final class EventMethods {

    // recent.attendees answers at most this many
    private static final int RECENT = 10;

    private EventMethods() {
    }

    static void register(Map<String, RpcCall.Method> methods) {
        methods.put("hub.settings", EventMethods::hubSettings);
        methods.put("event.list", EventMethods::eventList);
        methods.put("event.checkin", EventMethods::checkin);
        methods.put("event.checkout", EventMethods::checkout);
        methods.put("eventbrite.verifyOrder", EventMethods::verifyOrder);
        methods.put("eventbrite.verifyBarcode", EventMethods::verifyBarcode);
        methods.put("eventbrite.checkin", EventMethods::eventbriteCheckin);
        methods.put("attendee.all", EventMethods::attendeeAll);
        methods.put("attendee.me", call -> call.state.attendeeJson(call.stage(), call.attendee()));
        methods.put("attendee.fetch", EventMethods::attendeeFetch);
        methods.put("attendee.fetchPersonalSchedule", EventMethods::personalSchedule);
        methods.put("attendee.top", EventMethods::leaderboard);
        methods.put("recent.attendees", EventMethods::recentAttendees);
        methods.put("badge.list", EventMethods::badgeList);
        methods.put("badge.new", EventMethods::badgeNew);
        methods.put("badge.save", EventMethods::badgeSave);
        methods.put("badge.listTags", call -> items(call.state, call.state.badgeTags.deepCopy()));
    }

    static ObjectNode items(State state, ArrayNode items) {
        ObjectNode response = state.json.createObjectNode();
        response.set("items", items);
        return response;
    }

    static ArrayNode pair(State state, String id, String rev) {
        ArrayNode pair = state.json.createArrayNode();
        pair.add(id);
        pair.add(rev);
        return pair;
    }

    /** The seed's hub settings; whether an access code is asked follows the app's access code. */
    static JsonNode hubSettings(RpcCall call) {
        ObjectNode settings = call.state.hubSettings.deepCopy();
        settings.put("accessCode", call.state.accessCode != null);
        return settings;
    }

    // ---- events

    static JsonNode eventList(RpcCall call) {
        State state = call.state;
        State.Profile me = call.me();
        ArrayNode events = state.json.createArrayNode();
        for (State.Stage stage : state.stages.values()) {
            if (stage.isApp()) {
                continue;
            }
            State.Attendee attendee = me == null ? null : stage.attendeeOf(me.id);
            ObjectNode event = events.addObject();
            event.put("id", stage.key);
            event.put("access", stage.admits(me));
            event.put("attended", attendee != null);
            event.set("attendee", attendee == null ? null : state.attendeeJson(stage, attendee));
            event.set("hidden", state.hidden(stage.event.path("hidden").asBoolean(), null));
        }
        return items(state, events);
    }

    /** params: the badge id to check in with. A restricted event takes only invited profiles. */
    static JsonNode checkin(RpcCall call) throws RpcCall.Fault {
        State.Badge badge = myBadge(call, call.required(0, "badge"));
        State.Stage stage = call.stage();
        State.Profile me = call.profile();
        if (!stage.admits(me)) {
            throw new RpcCall.Fault("Checkin is closed by invitations list");
        }
        State.Attendee attendee = call.state.join(stage, call.state.profiles.get(badge.profileId), true);
        return pair(call.state, attendee.id, attendee.rev);
    }

    static JsonNode checkout(RpcCall call) throws RpcCall.Fault {
        State.Attendee attendee = call.stage().attendeeOf(call.profile().id);
        if (attendee == null) {
            throw new RpcCall.Fault("Attendee not found");
        }
        attendee.checkedIn = false;
        attendee.rev = call.state.nextRev();
        return AccountMethods.ok();
    }

    // ---- Eventbrite tickets of the seed

    /** params: e-mail, order id. Answers [state, ticket]: "verified", "used" or "not_found". */
    static JsonNode verifyOrder(RpcCall call) throws RpcCall.Fault {
        String email = call.str(0);
        ObjectNode order = call.stage().eventbriteOrders.get(call.str(1));
        if (order != null && email != null && !email.equalsIgnoreCase(order.path("email").asText())) {
            order = null;
        }
        return verification(call.state, order);
    }

    /** params: barcode */
    static JsonNode verifyBarcode(RpcCall call) throws RpcCall.Fault {
        return verification(call.state, orderWithBarcode(call.stage(), call.str(0)));
    }

    static ObjectNode orderWithBarcode(State.Stage stage, String barcode) {
        for (ObjectNode order : stage.eventbriteOrders.values()) {
            if (order.path("barcode").asText().equals(barcode)) {
                return order;
            }
        }
        return null;
    }

    static JsonNode verification(State state, ObjectNode order) {
        ArrayNode answer = state.json.createArrayNode();
        if (order == null) {
            answer.add("not_found");
            return answer;
        }
        answer.add(order.hasNonNull("usedBy") ? "used" : "verified");
        ObjectNode ticket = order.deepCopy();
        ticket.remove("usedBy");
        answer.add(ticket);
        return answer;
    }

    /**
     * params, as the app sends them: badge id, e-mail, order id, barcode. A ticket checks in one
     * badge only.
     */
    static JsonNode eventbriteCheckin(RpcCall call) throws RpcCall.Fault {
        State.Badge badge = myBadge(call, call.required(0, "badge"));
        State.Stage stage = call.stage();
        ObjectNode order = call.str(2) == null ? null : stage.eventbriteOrders.get(call.str(2));
        if (order == null) {
            order = orderWithBarcode(stage, call.str(3));
        }
        if (order == null) {
            throw new RpcCall.Fault("Ticket not found");
        }
        if (order.hasNonNull("usedBy") && !order.path("usedBy").asText().equals(badge.id)) {
            throw new RpcCall.Fault("Ticket already used");
        }
        order.put("usedBy", badge.id);
        State.Attendee attendee = call.state.join(stage, call.state.profiles.get(badge.profileId), true);
        return pair(call.state, attendee.id, attendee.rev);
    }

    // ---- attendees

    /** params: [rev]. Attendees changed after rev, oldest change first; an empty page ends. */
    static JsonNode attendeeAll(RpcCall call) throws RpcCall.Fault {
        State state = call.state;
        State.Stage stage = call.openStage();
        List<ObjectNode> withBadge = new ArrayList<>();
        for (State.Attendee attendee : stage.attendees.values()) {
            if (state.profiles.get(attendee.profileId).badgeId != null) {
                withBadge.add(state.attendeeJson(stage, attendee));
            }
        }
        return BriefcaseMethods.changedAfter(state, withBadge, call.str(0));
    }

    /** params: attendee id */
    static JsonNode attendeeFetch(RpcCall call) throws RpcCall.Fault {
        State.Stage stage = call.openStage();
        State.Attendee attendee = stage.attendees.get(call.required(0, "attendee"));
        if (attendee == null) {
            throw new RpcCall.Fault("Attendee not found");
        }
        return call.state.attendeeJson(stage, attendee);
    }

    /** The sessions the organizers picked for the caller, by schedule feature id; often none. */
    static JsonNode personalSchedule(RpcCall call) throws RpcCall.Fault {
        State.Attendee attendee = call.myAttendee();
        if (attendee == null || attendee.personalSchedule == null) {
            return call.state.json.createObjectNode();
        }
        return attendee.personalSchedule.deepCopy();
    }

    /**
     * Scores from what each attendee did in this event, weighted by the hub settings'
     * "leaderboard" (post, photo, reply, like), highest first.
     */
    static JsonNode leaderboard(RpcCall call) throws RpcCall.Fault {
        State state = call.state;
        State.Stage stage = call.openStage();
        JsonNode weights = state.hubSettings.path("leaderboard");
        Map<String, Integer> scores = new HashMap<>();
        for (State.Attendee attendee : stage.attendees.values()) {
            scores.put(attendee.id, 0);
        }
        for (State.Content content : stage.content) {
            add(scores, content.ownerId, weights.path(content.photo ? "photo" : "post").asInt(10));
            for (State.Like like : content.likes.values()) {
                add(scores, like.ownerId, weights.path("like").asInt(1));
            }
            for (State.Reply reply : content.replies) {
                add(scores, reply.ownerId, weights.path("reply").asInt(5));
            }
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(scores.entrySet());
        ranked.sort((left, right) -> right.getValue() - left.getValue());
        ArrayNode items = state.json.createArrayNode();
        for (Map.Entry<String, Integer> entry : ranked) {
            ObjectNode score = items.addObject();
            score.put("attendee", entry.getKey());
            score.put("score", entry.getValue());
        }
        return items(state, items);
    }

    private static void add(Map<String, Integer> scores, String attendeeId, int points) {
        scores.merge(attendeeId, points, Integer::sum);
    }

    /** The attendees who joined last, newest first. */
    static JsonNode recentAttendees(RpcCall call) throws RpcCall.Fault {
        State state = call.state;
        State.Stage stage = call.openStage();
        List<State.Attendee> all = new ArrayList<>(stage.attendees.values());
        all.sort((left, right) -> right.id.compareTo(left.id));
        ArrayNode items = state.json.createArrayNode();
        for (State.Attendee attendee : all) {
            if (items.size() == RECENT) {
                break;
            }
            if (state.profiles.get(attendee.profileId).badgeId != null) {
                items.add(state.attendeeJson(stage, attendee));
            }
        }
        return items(state, items);
    }

    // ---- badges

    static State.Badge myBadge(RpcCall call, String badgeId) throws RpcCall.Fault {
        State.Profile me = call.profile();
        State.Badge badge = call.state.badges.get(badgeId);
        if (badge == null || !badge.profileId.equals(me.id)) {
            throw new RpcCall.Fault("Badge not found");
        }
        return badge;
    }

    static JsonNode badgeList(RpcCall call) throws RpcCall.Fault {
        State.Profile me = call.profile();
        ArrayNode items = call.state.json.createArrayNode();
        if (me.badgeId != null) {
            items.add(call.state.badgeJson(call.state.badges.get(me.badgeId)));
        }
        return items(call.state, items);
    }

    /** params: badge attributes. Answers [badge id, rev]. */
    static JsonNode badgeNew(RpcCall call) throws RpcCall.Fault {
        State state = call.state;
        State.Profile me = call.profile();
        if (me.badgeId != null) {
            throw new RpcCall.Fault("Badge already exists");
        }
        ObjectNode attrs = call.object(0);
        if (attrs == null) {
            throw new RpcCall.Fault(-32602, "Missing attributes");
        }
        State.Badge badge = state.newBadge(me, attrs);
        state.join(state.stages.get(State.APP), me, true);
        return pair(state, badge.id, badge.rev);
    }

    /** params: badge id, the rev it was edited from, badge attributes. Answers [badge id, rev]. */
    static JsonNode badgeSave(RpcCall call) throws RpcCall.Fault {
        State.Badge badge = myBadge(call, call.required(0, "badge"));
        ObjectNode attrs = call.object(2);
        if (attrs == null) {
            throw new RpcCall.Fault(-32602, "Missing attributes");
        }
        badge.attrs = attrs.deepCopy();
        // The name follows first and last name, as for a new badge.
        if (badge.attrs.hasNonNull("firstName") || badge.attrs.hasNonNull("lastName")) {
            badge.attrs.remove("name");
        }
        State.fillBadgeName(badge.attrs);
        badge.rev = call.state.nextRev();
        call.state.touchAttendeesOf(badge.profileId);
        return pair(call.state, badge.id, badge.rev);
    }
}
