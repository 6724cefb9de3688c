// Stand-in for the app's backend (not available here): the briefcase (the user's bookmarks,
// schedule, notes, ratings and read marks), ratings, quick polls and sponsor ads
// (briefcase.*, rating.fetch, poll.*, ads.all).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Briefcase items are stored as the app sends them, per user; each save gives the item a new rev,
 * and briefcase.sync answers the items changed after a rev. Ratings are the rating items of all
 * users.
 */
final class BriefcaseMethods {

    private static final int PAGE = 50;

    private BriefcaseMethods() {
    }

    static void register(Map<String, RpcCall.Method> methods) {
        methods.put("briefcase.save", BriefcaseMethods::save);
        methods.put("briefcase.sync", BriefcaseMethods::sync);
        methods.put("rating.fetch", BriefcaseMethods::rating);
        methods.put("poll.vote", BriefcaseMethods::vote);
        methods.put("poll.linkedTo", call -> polls(call, call.required(0, "session")));
        methods.put("poll.linkedToTimeline", call -> polls(call, null));
        methods.put("ads.all", BriefcaseMethods::adsAll);
    }

    /** Items whose rev is after the given one (all for none), oldest change first, one page. */
    static ObjectNode changedAfter(State state, List<ObjectNode> all, String rev) {
        List<ObjectNode> changed = new ArrayList<>();
        for (ObjectNode item : all) {
            if (rev == null || rev.isEmpty() || item.path("rev").asText().compareTo(rev) > 0) {
                changed.add(item);
            }
        }
        changed.sort(Comparator.comparing(item -> item.path("rev").asText()));
        ArrayNode items = state.json.createArrayNode();
        for (ObjectNode item : changed.subList(0, Math.min(PAGE, changed.size()))) {
            items.add(item.deepCopy());
        }
        return EventMethods.items(state, items);
    }

    // ---- briefcase

    /** params: the briefcase item. Answers [id, rev]; an item without id gets one. */
    static JsonNode save(RpcCall call) throws RpcCall.Fault {
        State state = call.state;
        ObjectNode item = call.object(0);
        if (item == null) {
            throw new RpcCall.Fault(-32602, "Missing briefcase item");
        }
        item = item.deepCopy();
        String id = item.path("id").asText("");
        if (id.isEmpty()) {
            id = state.nextId("k");
            item.put("id", id);
        }
        item.put("rev", state.nextRev());
        state.briefcaseOf(call.owner()).put(id, item);
        return EventMethods.pair(state, id, item.path("rev").asText());
    }

    /** params: [rev] */
    static JsonNode sync(RpcCall call) throws RpcCall.Fault {
        List<ObjectNode> all = new ArrayList<>(call.state.briefcaseOf(call.owner()).values());
        return changedAfter(call.state, all, call.str(0));
    }

    /** params: item id. The average of the shown rating items for it, and how many there are. */
    static JsonNode rating(RpcCall call) throws RpcCall.Fault {
        String targetId = call.required(0, "item");
        double sum = 0;
        int count = 0;
        for (Map<String, ObjectNode> items : call.state.briefcases.values()) {
            for (ObjectNode item : items.values()) {
                JsonNode attrs = item.path("attrs");
                if (targetId.equals(attrs.path("targetId").asText(null)) && attrs.path("rate").isNumber()
                        && !item.path("hidden").path("status").asBoolean()) {
                    sum += attrs.path("rate").asDouble();
                    count++;
                }
            }
        }
        ObjectNode rating = call.state.json.createObjectNode();
        rating.put("average", count == 0 ? 0f : (float) (sum / count));
        rating.put("ratesCount", count);
        return rating;
    }

    // ---- quick polls

    /** params: poll id, option (1-based). Answers [poll id, option]. One vote per attendee. */
    static JsonNode vote(RpcCall call) throws RpcCall.Fault {
        State.Stage stage = call.openStage();
        State.Attendee me = call.attendee();
        String pollId = call.required(0, "poll");
        for (State.Poll poll : stage.polls) {
            if (poll.id.equals(pollId)) {
                int option = call.params.path(1).asInt();
                if (option < 1 || option > poll.options.size()) {
                    throw new RpcCall.Fault(-32602, "No such option");
                }
                if (!"published".equals(poll.status)) {
                    throw new RpcCall.Fault("Poll is closed");
                }
                poll.votes.put(me.id, option);
                poll.votedAt.put(me.id, System.currentTimeMillis());
                poll.rev = call.state.nextRev();
                return EventMethods.pair(call.state, poll.id, String.valueOf(option));
            }
        }
        throw new RpcCall.Fault("Poll not found");
    }

    /** The polls of a session, or the polls of the timeline (those of no session). */
    static JsonNode polls(RpcCall call, String sessionId) throws RpcCall.Fault {
        State state = call.state;
        State.Stage stage = call.openStage();
        State.Attendee me = call.myAttendee();
        ArrayNode items = state.json.createArrayNode();
        for (State.Poll poll : stage.polls) {
            boolean linked = sessionId == null ? poll.sessionId == null : sessionId.equals(poll.sessionId);
            if (linked) {
                items.add(pollJson(state, poll, me));
            }
        }
        return EventMethods.items(state, items);
    }

    static ObjectNode pollJson(State state, State.Poll poll, State.Attendee viewer) {
        ObjectNode item = state.json.createObjectNode();
        item.put("type", "poll");
        item.put("id", poll.id);
        item.put("createdAt", poll.createdAt);
        ObjectNode entry = item.putObject("entry");
        entry.put("id", poll.id);
        entry.put("rev", poll.rev);
        entry.put("question", poll.question);
        entry.put("status", poll.status);
        entry.put("isPublic", poll.isPublic);
        entry.put("createdAt", poll.createdAt);
        entry.set("hidden", state.hidden(false, null));
        ArrayNode options = entry.putArray("options");
        for (String option : poll.options) {
            options.add(option);
        }
        ObjectNode stat = entry.putObject("stat");
        for (int option = 1; option <= poll.options.size(); option++) {
            stat.put(String.valueOf(option), 0);
        }
        for (int option : poll.votes.values()) {
            stat.put(String.valueOf(option), stat.path(String.valueOf(option)).asInt() + 1);
        }
        entry.put("votes", poll.votes.size());
        Integer voted = viewer == null ? null : poll.votes.get(viewer.id);
        entry.put("voted", voted == null ? 0 : voted);
        if (voted != null) {
            entry.put("votedAt", poll.votedAt.get(viewer.id));
        } else {
            entry.putNull("votedAt");
        }
        return item;
    }

    // ---- ads

    /** params: [rev] */
    static JsonNode adsAll(RpcCall call) throws RpcCall.Fault {
        return changedAfter(call.state, call.openStage().ads, call.str(0));
    }
}
