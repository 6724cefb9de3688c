// Stand-in for the app's backend (not available here): private messages between badges
// (chat.send, chat.fetch).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Messages belong to an event. chat.fetch gives the caller every message it sent or received
 * there, newest first; the app sorts them into conversations.
 */
final class ChatMethods {

    private ChatMethods() {
    }

    static void register(Map<String, RpcCall.Method> methods) {
        methods.put("chat.send", ChatMethods::send);
        methods.put("chat.fetch", ChatMethods::fetch);
    }

    /**
     * params, as the app sends them: the sender's badge id, the recipient's badge id, text.
     * Answers [message id]. A recipient who turned messaging off gets nothing.
     */
    static JsonNode send(RpcCall call) throws RpcCall.Fault {
        State state = call.state;
        State.Stage stage = call.openStage();
        call.attendee();
        State.Badge from = EventMethods.myBadge(call, call.required(0, "sender badge"));
        State.Badge to = state.badges.get(call.required(1, "recipient badge"));
        if (to == null) {
            throw new RpcCall.Fault("Recipient not found");
        }
        State.Profile recipient = state.profiles.get(to.profileId);
        if (Boolean.parseBoolean(recipient.settings.get("disable_messaging"))) {
            throw new RpcCall.Fault("Recipient disabled messaging.");
        }
        State.Message message = new State.Message();
        message.id = state.nextId("m");
        message.fromBadgeId = from.id;
        message.toBadgeId = to.id;
        message.text = call.required(2, "text");
        message.createdAt = System.currentTimeMillis();
        stage.messages.add(message);
        ArrayNode answer = state.json.createArrayNode();
        answer.add(message.id);
        return answer;
    }

    /** params: [cursor] */
    static JsonNode fetch(RpcCall call) throws RpcCall.Fault {
        State state = call.state;
        State.Stage stage = call.openStage();
        State.Badge mine = call.badge();
        List<ObjectNode> items = new ArrayList<>();
        for (int i = stage.messages.size() - 1; i >= 0; i--) {
            State.Message message = stage.messages.get(i);
            if (message.fromBadgeId.equals(mine.id) || message.toBadgeId.equals(mine.id)) {
                items.add(messageJson(state, message, call.eventKey != null ? call.eventKey : stage.key));
            }
        }
        return ContentMethods.page(state, items, call.str(0));
    }

    static ObjectNode messageJson(State state, State.Message message, String event) {
        ObjectNode node = state.json.createObjectNode();
        node.put("id", message.id);
        ObjectNode entry = node.putObject("entry");
        entry.put("event", event);
        entry.set("fromBadge", state.badgeJson(state.badges.get(message.fromBadgeId)));
        entry.set("toBadge", state.badgeJson(state.badges.get(message.toBadgeId)));
        entry.put("text", message.text);
        entry.put("createdAt", message.createdAt);
        return node;
    }
}
