// Stand-in for the RSS side of the app (not available here): the feed-to-JSON service the app
// reads its news feeds through (GET /feed/load?v=1.0&q=<feed url>&num=<count>), answering with
// the seed's feeds in that service's format.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * A feed is found by its path, whatever host the app names. The JSON answer is
 * {responseData: {feed: {..., entries: [...]}}, responseDetails, responseStatus}; an unknown feed
 * gets responseStatus 400 and no responseData.
 */
final class FeedApi {

    private final State state;
    private final JsonNode feeds;
    private final long loadedAt = System.currentTimeMillis();

    FeedApi(State state, JsonNode news) {
        this.state = state;
        this.feeds = news.path("feeds");
    }

    private JsonNode feedAt(String path) {
        for (JsonNode feed : feeds) {
            if (feed.path("path").asText().equals(path)) {
                return feed;
            }
        }
        return null;
    }

    /** RFC 822 dates, as the feed service writes them. */
    private String published(JsonNode entry) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(loadedAt - 60_000L * entry.path("minutesAgo").asLong()));
    }

    void handleLoad(HttpExchange exchange) throws IOException {
        Map<String, String> query = StandInServer.query(exchange);
        String url = query.get("q");
        int count = 4;
        try {
            count = Integer.parseInt(query.getOrDefault("num", "4"));
        } catch (NumberFormatException ignored) {
        }
        JsonNode feed = null;
        if (url != null) {
            try {
                // Only q's path is matched against the seed feeds; the real service fetches the
                // whole URL.
                feed = feedAt(URI.create(url).getPath());
            } catch (IllegalArgumentException ignored) {
            }
        }
        ObjectNode answer = state.json.createObjectNode();
        if (feed == null) {
            answer.putNull("responseData");
            answer.put("responseDetails", "Feed could not be loaded.");
            answer.put("responseStatus", 400);
        } else {
            ObjectNode json = answer.putObject("responseData").putObject("feed");
            json.put("feedUrl", url);
            json.put("title", feed.path("title").asText());
            json.put("link", feed.path("link").asText());
            json.put("description", feed.path("description").asText());
            json.put("author", "");
            // Always "rss20" here; the real service reports the loaded feed's format.
            json.put("type", "rss20");
            ArrayNode entries = json.putArray("entries");
            for (JsonNode entry : feed.path("entries")) {
                if (entries.size() == count) {
                    break;
                }
                ObjectNode e = entries.addObject();
                e.put("title", entry.path("title").asText());
                e.put("link", entry.path("link").asText());
                e.put("author", entry.path("author").asText(""));
                e.put("publishedDate", published(entry));
                e.put("contentSnippet", entry.path("contentSnippet").asText());
                e.put("content", entry.path("content").asText());
                e.putArray("categories");
            }
            answer.putNull("responseDetails");
            answer.put("responseStatus", 200);
        }
        StandInServer.sendJson(exchange, 200, answer);
    }
}
