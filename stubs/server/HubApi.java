// Stand-in for the app's config API (not available here): POST /hub with a JSON-RPC shaped body
// naming the hub method (hub.snapshot.fetch, hub.snapshot.eventCard, hub.requestDemo); the answer
// is the plain result, failures are HTTP statuses.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * Headers: X-Api-Key, X-Event-Id (none for the app itself), If-None-Match (the snapshot version
 * the app holds), X-Access-Code. A wrong or missing access code, when the app has one, is a 403
 * whose body says "Invalid Access Code".
 */
final class HubApi {

    private final State state;
    int failWith;  // an HTTP status every call gets, 0 for none (StandInServer.answerHubWith)

    HubApi(State state) {
        this.state = state;
    }

    void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            StandInServer.sendText(exchange, 405, "POST only");
            return;
        }
        JsonNode body;
        try {
            body = state.json.readTree(StandInServer.readAll(exchange.getRequestBody()));
        } catch (IOException e) {
            StandInServer.sendText(exchange, 400, "Bad request body");
            return;
        }
        synchronized (state) {
            if (failWith != 0) {
                StandInServer.sendText(exchange, failWith, "Hub unavailable");
                return;
            }
            if (!state.accessCodeMatches(exchange.getRequestHeaders().getFirst("X-Access-Code"))) {
                StandInServer.sendText(exchange, 403, "Invalid Access Code");
                return;
            }
            String method = body.path("method").asText();
            JsonNode params = body.path("params");
            switch (method) {
                case "hub.snapshot.fetch":
                    snapshot(exchange, params);
                    break;
                case "hub.snapshot.eventCard":
                    eventCards(exchange, params.path(0));
                    break;
                case "hub.requestDemo":
                    requestDemo(exchange, params);
                    break;
                default:
                    StandInServer.sendText(exchange, 404, "Unknown method " + method);
            }
        }
    }

    /** The config of the app, or of the event in X-Event-Id; 304 when the app holds the latest. */
    private void snapshot(HttpExchange exchange, JsonNode params) throws IOException {
        String eventId = exchange.getRequestHeaders().getFirst("X-Event-Id");
        State.Stage stage = state.stage(eventId);
        if (stage == null) {
            StandInServer.sendText(exchange, 404, "Event not found");
            return;
        }
        String held = exchange.getRequestHeaders().getFirst("If-None-Match");
        if (String.valueOf(stage.snapshot).equals(held)) {
            StandInServer.send(exchange, 304, "application/json", new byte[0]);
            return;
        }
        ObjectNode data = stage.config.deepCopy();
        if (!stage.isApp() && !data.has("card")) {
            data.set("card", stage.event.path("card").deepCopy());
        }
        ObjectNode config = state.json.createObjectNode();
        config.set("data", data);
        config.set("settings", params.path(0).isMissingNode() ? null : params.path(0).deepCopy());
        config.put("snapshot", stage.snapshot);
        StandInServer.sendJson(exchange, 200, config);
    }

    /** params: {event id: card version held}. Answers per event {code: 200, data: card} or 304. */
    private void eventCards(HttpExchange exchange, JsonNode versions) throws IOException {
        ObjectNode answer = state.json.createObjectNode();
        Iterator<Map.Entry<String, JsonNode>> fields = versions.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            State.Stage stage = state.stages.get(field.getKey());
            ObjectNode card = answer.putObject(field.getKey());
            if (stage == null || stage.isApp()) {
                card.put("code", 404);
            } else if (stage.event.path("card").path("version").asInt() == field.getValue().asInt()) {
                card.put("code", 304);
            } else {
                card.put("code", 200);
                card.set("data", stage.event.path("card").deepCopy());
            }
        }
        StandInServer.sendJson(exchange, 200, answer);
    }

    /**
     * params, as both demo forms send them: name, e-mail, notes, phone. 200 when taken.
     */
    private void requestDemo(HttpExchange exchange, JsonNode params) throws IOException {
        if (params.path(1).asText("").trim().isEmpty()) {
            StandInServer.sendText(exchange, 400, "Missing e-mail");
            return;
        }
        StandInServer.sendText(exchange, 200, "ok");
    }
}
