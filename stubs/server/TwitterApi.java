// Stand-in for Twitter's REST API 1.1 (not available here), as twitter4j 4.0.4 calls it for the
// app: search/tweets, statuses/user_timeline, statuses/show, favorites/create|destroy,
// statuses/retweet, statuses/destroy. twitter4j reaches it when its restBaseURL (system property
// "twitter4j.restBaseURL") is http://<server>/twitter/1.1/ .
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Tweets and users come from the seed. Whoever calls is one user, "you" (OAuth signatures are not
 * checked): what it favorites and retweets is kept and shows in later answers.
 */
final class TwitterApi {

    private static final String PREFIX = "/twitter/1.1/";

    private final State state;
    private final Map<String, ObjectNode> users = new LinkedHashMap<>();
    private final List<Tweet> tweets = new ArrayList<>();
    private final Set<Long> favorites = new HashSet<>();
    // original tweet id -> id of "your" retweet of it
    private final Map<Long, Long> myRetweets = new HashMap<>();
    private long nextId = 900_000_000L;

    private static final class Tweet {
        long id;
        String user;
        String text;
        long createdAt;
        Long retweetOf;
        int favoriteCount;
    }

    TwitterApi(State state, JsonNode seed) {
        this.state = state;
        long now = System.currentTimeMillis();
        for (JsonNode user : seed.path("users")) {
            users.put(user.path("screen_name").asText().toLowerCase(Locale.ROOT), (ObjectNode) user);
        }
        ObjectNode you = state.json.createObjectNode();
        you.put("id", 1L);
        you.put("screen_name", "you");
        you.put("name", "You");
        users.putIfAbsent("you", you);
        for (JsonNode t : seed.path("tweets")) {
            Tweet tweet = new Tweet();
            tweet.id = t.path("id").asLong();
            tweet.user = t.path("user").asText().toLowerCase(Locale.ROOT);
            tweet.text = t.path("text").asText();
            tweet.createdAt = now - 60_000L * t.path("minutesAgo").asLong();
            tweet.favoriteCount = t.path("favoriteCount").asInt();
            tweets.add(tweet);
            nextId = Math.max(nextId, tweet.id);
        }
        tweets.sort((left, right) -> Long.compare(right.id, left.id));
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String call = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
        Map<String, String> params = StandInServer.query(exchange);
        synchronized (this) {
            if (call.equals("search/tweets.json")) {
                search(exchange, params);
            } else if (call.equals("statuses/user_timeline.json")) {
                userTimeline(exchange, params);
            } else if (call.startsWith("statuses/show/")) {
                show(exchange, idIn(call, "statuses/show/"));
            } else if (call.equals("favorites/create.json")) {
                favorite(exchange, parseId(params.get("id")), true);
            } else if (call.equals("favorites/destroy.json")) {
                favorite(exchange, parseId(params.get("id")), false);
            } else if (call.startsWith("statuses/retweet/")) {
                retweet(exchange, idIn(call, "statuses/retweet/"));
            } else if (call.startsWith("statuses/destroy/")) {
                destroy(exchange, idIn(call, "statuses/destroy/"));
            } else {
                error(exchange, 404, 34, "Sorry, that page does not exist.");
            }
        }
    }

    private static long idIn(String call, String prefix) {
        return parseId(call.substring(prefix.length()).replace(".json", ""));
    }

    private static long parseId(String id) {
        try {
            return Long.parseLong(id);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private Tweet find(long id) {
        for (Tweet tweet : tweets) {
            if (tweet.id == id) {
                return tweet;
            }
        }
        return null;
    }

    // ---- reading

    /** Terms of q (words; "OR" ignored) match the text, "@name" and "from:name" the author. */
    private void search(HttpExchange exchange, Map<String, String> params) throws IOException {
        String q = params.getOrDefault("q", "");
        List<String> terms = new ArrayList<>();
        // A tweet is kept here as soon as any one term matches, whereas Twitter's search wants
        // every term to match unless the terms are joined by OR.
        for (String term : q.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!term.isEmpty() && !term.equals("or")) {
                terms.add(term);
            }
        }
        List<Tweet> found = new ArrayList<>();
        for (Tweet tweet : tweets) {
            String text = tweet.text.toLowerCase(Locale.ROOT);
            for (String term : terms) {
                if (text.contains(term) || term.equals("@" + tweet.user) || term.equals("from:" + tweet.user)) {
                    found.add(tweet);
                    break;
                }
            }
        }
        ArrayNode statuses = page(found, params);
        ObjectNode answer = state.json.createObjectNode();
        answer.set("statuses", statuses);
        ObjectNode meta = answer.putObject("search_metadata");
        meta.put("completed_in", 0.01);
        meta.put("max_id", found.isEmpty() ? 0 : found.get(0).id);
        meta.put("since_id", 0);
        meta.put("query", q);
        meta.put("refresh_url", "?q=" + q);
        meta.put("count", statuses.size());
        StandInServer.sendJson(exchange, 200, answer);
    }

    private void userTimeline(HttpExchange exchange, Map<String, String> params) throws IOException {
        String screenName = params.getOrDefault("screen_name", "").toLowerCase(Locale.ROOT);
        if (!users.containsKey(screenName)) {
            error(exchange, 404, 34, "Sorry, that page does not exist.");
            return;
        }
        List<Tweet> found = new ArrayList<>();
        for (Tweet tweet : tweets) {
            if (tweet.user.equals(screenName)) {
                found.add(tweet);
            }
        }
        StandInServer.sendJson(exchange, 200, page(found, params));
    }

    /** Newest first, from max_id down, count of them. */
    private ArrayNode page(List<Tweet> found, Map<String, String> params) {
        // Only max_id and count are read here: since_id is ignored, though Twitter then returns
        // only newer tweets, and count has no upper limit and defaults to 20 for search too, where
        // Twitter defaults to 15 and caps the page.
        long maxId = params.containsKey("max_id") ? parseId(params.get("max_id")) : Long.MAX_VALUE;
        int count = params.containsKey("count") ? (int) parseId(params.get("count")) : 20;
        ArrayNode statuses = state.json.createArrayNode();
        for (Tweet tweet : found) {
            if (tweet.id <= maxId && statuses.size() < count) {
                statuses.add(statusJson(tweet));
            }
        }
        return statuses;
    }

    private void show(HttpExchange exchange, long id) throws IOException {
        Tweet tweet = find(id);
        if (tweet == null) {
            error(exchange, 404, 144, "No status found with that ID.");
            return;
        }
        StandInServer.sendJson(exchange, 200, statusJson(tweet));
    }

    // ---- "your" actions

    private void favorite(HttpExchange exchange, long id, boolean add) throws IOException {
        Tweet tweet = find(id);
        if (tweet == null) {
            error(exchange, 404, 144, "No status found with that ID.");
            return;
        }
        if (add == favorites.contains(id)) {
            error(exchange, 403, add ? 139 : 144, add ? "You have already favorited this status." : "No status found with that ID.");
            return;
        }
        if (add) {
            favorites.add(id);
            tweet.favoriteCount++;
        } else {
            favorites.remove(id);
            tweet.favoriteCount--;
        }
        StandInServer.sendJson(exchange, 200, statusJson(tweet));
    }

    private void retweet(HttpExchange exchange, long id) throws IOException {
        Tweet original = find(id);
        if (original == null) {
            error(exchange, 404, 144, "No status found with that ID.");
            return;
        }
        if (myRetweets.containsKey(id)) {
            error(exchange, 403, 327, "You have already retweeted this Tweet.");
            return;
        }
        Tweet retweet = new Tweet();
        retweet.id = ++nextId;
        retweet.user = "you";
        retweet.text = "RT @" + original.user + ": " + original.text;
        retweet.createdAt = System.currentTimeMillis();
        retweet.retweetOf = original.id;
        tweets.add(0, retweet);
        myRetweets.put(id, retweet.id);
        StandInServer.sendJson(exchange, 200, statusJson(retweet));
    }

    /** Only "your" tweets (your retweets) can be deleted. */
    private void destroy(HttpExchange exchange, long id) throws IOException {
        Tweet tweet = find(id);
        if (tweet == null || !"you".equals(tweet.user)) {
            error(exchange, tweet == null ? 404 : 403, tweet == null ? 144 : 183,
                    tweet == null ? "No status found with that ID." : "You may not delete another user's status.");
            return;
        }
        tweets.remove(tweet);
        if (tweet.retweetOf != null) {
            myRetweets.remove(tweet.retweetOf);
        }
        StandInServer.sendJson(exchange, 200, statusJson(tweet));
    }

    // ---- JSON, as Twitter writes it

    private static String twitterDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private ObjectNode statusJson(Tweet tweet) {
        ObjectNode status = state.json.createObjectNode();
        status.put("created_at", twitterDate(tweet.createdAt));
        status.put("id", tweet.id);
        status.put("id_str", String.valueOf(tweet.id));
        status.put("text", tweet.text);
        // The source and lang are fixed here for every status, where Twitter gives the posting
        // client and a language detected from the text.
        status.put("source", "web");
        status.put("truncated", false);
        status.put("lang", "en");
        status.set("user", userJson(tweet.user));
        Tweet original = tweet.retweetOf == null ? null : find(tweet.retweetOf);
        Tweet counted = original != null ? original : tweet;
        status.put("favorited", favorites.contains(counted.id));
        status.put("favorite_count", counted.favoriteCount);
        status.put("retweeted", myRetweets.containsKey(counted.id));
        int retweets = 0;
        for (Tweet other : tweets) {
            if (other.retweetOf != null && other.retweetOf == counted.id) {
                retweets++;
            }
        }
        status.put("retweet_count", retweets);
        if (myRetweets.containsKey(tweet.id)) {
            status.putObject("current_user_retweet").put("id", myRetweets.get(tweet.id));
        }
        if (original != null) {
            status.set("retweeted_status", statusJson(original));
        }
        // Entities are always empty here, while Twitter fills hashtags, urls, user_mentions and
        // symbols from the tweet's text.
        ObjectNode entities = status.putObject("entities");
        entities.putArray("hashtags");
        entities.putArray("urls");
        entities.putArray("user_mentions");
        entities.putArray("symbols");
        return status;
    }

    private ObjectNode userJson(String screenName) {
        ObjectNode seed = users.get(screenName);
        ObjectNode user = seed != null ? seed.deepCopy() : state.json.createObjectNode();
        user.put("id_str", user.path("id").asText());
        user.put("screen_name", seed != null ? seed.path("screen_name").asText() : screenName);
        if (!user.has("profile_image_url")) {
            user.put("profile_image_url", state.baseUrl + "files/twitter-" + screenName + "_normal.png");
        }
        user.put("profile_image_url_https", user.path("profile_image_url").asText());
        // Every user gets the same creation date, 400 days before the call, where Twitter gives
        // the account's own creation date.
        user.put("created_at", twitterDate(System.currentTimeMillis() - 86_400_000L * 400));
        user.put("protected", false);
        user.put("verified", false);
        return user;
    }

    private void error(HttpExchange exchange, int status, int code, String message) throws IOException {
        ObjectNode answer = state.json.createObjectNode();
        ObjectNode error = answer.putArray("errors").addObject();
        error.put("code", code);
        error.put("message", message);
        StandInServer.sendJson(exchange, status, answer);
    }
}
