// Stand-in for the app's backend (not available here): everything the stand-in server knows, kept
// in memory and seeded from seed.json. What the app sends is stored here and read back by later
// calls.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Users (devices, profiles, badges) are global; attendees, timeline, chat, polls and ads belong to
 * a stage: the app's own event ("app", event keys "s_..." or none) or one event of the event list.
 * Ids and revisions come from one counter and are zero-padded, so comparing them as strings, as
 * the app does, gives their order of creation. Dates go out as epoch milliseconds, as the app's
 * mapper reads java.util.Date.
 */
final class State {

    static final String APP = "app";

    final ObjectMapper json = new ObjectMapper();
    final String baseUrl;
    private long counter;

    // ---- the app
    final ObjectNode hubSettings;
    String accessCode;
    final boolean registrationClosed;
    final ArrayNode badgeTags;
    final Map<String, Stage> stages = new LinkedHashMap<>();

    // ---- users
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<String, Profile> profiles = new LinkedHashMap<>();
    final Map<String, Badge> badges = new LinkedHashMap<>();

    // briefcase items per owner (profile id, or device id before login), by item id
    final Map<String, Map<String, ObjectNode>> briefcases = new HashMap<>();

    static final class Device {
        String id;
        String platform;
        String profileId;
        String name;
        long lastActivity;
    }

    static final class Profile {
        String id;
        String rev;
        String email;
        String password;
        String inviteStatus;
        boolean verified = true;
        boolean banned;
        long createdAt;
        String badgeId;
        final Map<String, String> social = new LinkedHashMap<>();
        final Map<String, String> settings = new LinkedHashMap<>();
    }

    static final class Badge {
        String id;
        String rev;
        String profileId;
        ObjectNode attrs;
    }

    static final class Attendee {
        String id;
        String rev;
        String profileId;
        boolean checkedIn;
        boolean banned;
        JsonNode personalSchedule;
    }

    static final class Content {
        String id;
        String rev;
        boolean photo;
        String ownerId;
        long createdAt;
        long updatedAt;
        String text;
        String url;
        JsonNode attachments;
        boolean hidden;
        String hiddenBy;
        final Map<String, Like> likes = new LinkedHashMap<>();
        final List<Reply> replies = new ArrayList<>();
        final Set<String> flaggedBy = new HashSet<>();
    }

    static final class Like {
        String id;
        String ownerId;
        long createdAt;
    }

    static final class Reply {
        String id;
        String rev;
        String ownerId;
        String text;
        long createdAt;
    }

    static final class Message {
        String id;
        String fromBadgeId;
        String toBadgeId;
        String text;
        long createdAt;
    }

    /** A story for one attendee: someone liked, replied to or mentioned them in a content. */
    static final class Story {
        String id;
        String verb;
        String recipientId;
        String contentId;
        String objectId;
        long createdAt;
    }

    static final class Poll {
        String id;
        String rev;
        String question;
        List<String> options = new ArrayList<>();
        boolean isPublic;
        String status;
        String sessionId;
        long createdAt;
        final Map<String, Integer> votes = new LinkedHashMap<>();
        final Map<String, Long> votedAt = new HashMap<>();
    }

    static final class Stage {
        final String key;
        final ObjectNode event;
        int snapshot;
        ObjectNode config;
        final Map<String, Attendee> attendees = new LinkedHashMap<>();
        final List<Content> content = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final List<Story> stories = new ArrayList<>();
        final List<Poll> polls = new ArrayList<>();
        final List<ObjectNode> ads = new ArrayList<>();
        final Map<String, ObjectNode> eventbriteOrders = new LinkedHashMap<>();

        Stage(String key, ObjectNode event) {
            this.key = key;
            this.event = event;
        }

        boolean isApp() {
            return event == null;
        }

        Attendee attendeeOf(String profileId) {
            for (Attendee attendee : attendees.values()) {
                if (attendee.profileId.equals(profileId)) {
                    return attendee;
                }
            }
            return null;
        }

        Content content(String id) {
            for (Content item : content) {
                if (item.id.equals(id)) {
                    return item;
                }
            }
            return null;
        }

        /** A restricted event lets in only its invited e-mails and its attendees. */
        boolean admits(Profile profile) {
            if (event == null || !event.path("restricted").asBoolean()) {
                return true;
            }
            if (profile == null) {
                return false;
            }
            if (attendeeOf(profile.id) != null) {
                return true;
            }
            for (JsonNode email : event.path("invited")) {
                if (email.asText().equalsIgnoreCase(profile.email)) {
                    return true;
                }
            }
            return false;
        }
    }

    State(JsonNode seed, String baseUrl) {
        this.baseUrl = baseUrl;
        JsonNode app = seed.path("app");
        hubSettings = (ObjectNode) app.path("hubSettings");
        accessCode = app.path("accessCode").asText(null);
        registrationClosed = app.path("registrationClosed").asBoolean();
        badgeTags = json.createArrayNode();
        for (JsonNode tag : app.path("badgeTags")) {
            ObjectNode t = ((ObjectNode) tag).deepCopy();
            t.put("createdAt", System.currentTimeMillis());
            if (!t.has("hidden")) {
                t.set("hidden", hidden(false, null));
            }
            badgeTags.add(t);
        }

        // Profiles come first: stages refer to them by their seed key.
        Map<String, Profile> byKey = new HashMap<>();
        for (JsonNode p : seed.path("profiles")) {
            Profile profile = newProfile();
            profile.email = p.path("email").asText(null);
            profile.password = p.path("password").asText(null);
            profile.inviteStatus = p.path("inviteStatus").asText(null);
            profile.banned = p.path("isBanned").asBoolean();
            profile.verified = p.path("verified").asBoolean(true);
            profile.createdAt = System.currentTimeMillis() - 86_400_000L * 30;
            if (profile.email != null) {
                profile.social.put("brivivel", profile.email);
            }
            copyText(p.path("social"), profile.social);
            copyText(p.path("settings"), profile.settings);
            byKey.put(p.path("key").asText(), profile);
            if (p.has("badge")) {
                newBadge(profile, (ObjectNode) p.path("badge"));
            }
        }

        Stage appStage = new Stage(APP, null);
        stages.put(APP, appStage);
        seedStage(appStage, app, byKey);
        for (JsonNode e : seed.path("events")) {
            Stage stage = new Stage(e.path("id").asText(), (ObjectNode) e);
            stages.put(stage.key, stage);
            seedStage(stage, e, byKey);
        }
    }

    private void seedStage(Stage stage, JsonNode s, Map<String, Profile> byKey) {
        stage.snapshot = s.path("snapshot").asInt(1);
        stage.config = (ObjectNode) s.path("config");
        for (JsonNode a : s.path("attendees")) {
            Profile profile = byKey.get(a.path("profile").asText());
            Attendee attendee = join(stage, profile, a.path("checkedIn").asBoolean(true));
            attendee.banned = a.path("isBanned").asBoolean();
            attendee.personalSchedule = a.get("personalSchedule");
        }
        long now = System.currentTimeMillis();
        for (JsonNode c : s.path("timeline")) {
            Content content = new Content();
            content.id = nextId("c");
            content.rev = nextRev();
            content.photo = "photo".equals(c.path("kind").asText());
            content.ownerId = stage.attendeeOf(byKey.get(c.path("owner").asText()).id).id;
            content.createdAt = content.updatedAt = now - 60_000L * c.path("minutesAgo").asLong();
            content.text = c.path("text").asText(null);
            content.url = c.path("url").asText(null);
            content.attachments = c.has("attachments") ? c.get("attachments") : json.createArrayNode();
            for (JsonNode liker : c.path("likes")) {
                Like like = new Like();
                like.id = nextId("l");
                like.ownerId = stage.attendeeOf(byKey.get(liker.asText()).id).id;
                like.createdAt = content.createdAt + 60_000L;
                content.likes.put(like.ownerId, like);
                ContentMethods.tell(this, stage, content.ownerId, stage.attendees.get(like.ownerId), "like", content, like.id);
            }
            for (JsonNode r : c.path("replies")) {
                Reply reply = new Reply();
                reply.id = nextId("r");
                reply.rev = nextRev();
                reply.ownerId = stage.attendeeOf(byKey.get(r.path("owner").asText()).id).id;
                reply.text = r.path("text").asText();
                reply.createdAt = content.createdAt + 120_000L;
                content.replies.add(reply);
                ContentMethods.tell(this, stage, content.ownerId, stage.attendees.get(reply.ownerId), "reply", content, reply.id);
            }
            stage.content.add(content);
        }
        for (JsonNode m : s.path("chat")) {
            Message message = new Message();
            message.id = nextId("m");
            message.fromBadgeId = byKey.get(m.path("from").asText()).badgeId;
            message.toBadgeId = byKey.get(m.path("to").asText()).badgeId;
            message.text = m.path("text").asText();
            message.createdAt = now - 60_000L * m.path("minutesAgo").asLong();
            stage.messages.add(message);
        }
        for (JsonNode p : s.path("polls")) {
            Poll poll = new Poll();
            poll.id = nextId("q");
            poll.rev = nextRev();
            poll.question = p.path("question").asText();
            for (JsonNode option : p.path("options")) {
                poll.options.add(option.asText());
            }
            poll.isPublic = p.path("isPublic").asBoolean(true);
            poll.status = p.path("status").asText("published");
            poll.sessionId = p.path("sessionId").asText(null);
            poll.createdAt = now - 60_000L * p.path("minutesAgo").asLong();
            stage.polls.add(poll);
        }
        for (JsonNode ad : s.path("ads")) {
            ObjectNode a = ((ObjectNode) ad).deepCopy();
            a.put("id", nextId("d"));
            a.put("rev", nextRev());
            a.put("createdAt", now - 60_000L * a.path("minutesAgo").asLong());
            a.remove("minutesAgo");
            if (!a.has("hidden")) {
                a.set("hidden", hidden(false, null));
            }
            stage.ads.add(a);
        }
        for (JsonNode order : s.path("eventbrite")) {
            stage.eventbriteOrders.put(order.path("orderId").asText(), ((ObjectNode) order).deepCopy());
        }
    }

    private static void copyText(JsonNode from, Map<String, String> to) {
        Iterator<Map.Entry<String, JsonNode>> fields = from.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            to.put(field.getKey(), field.getValue().asText());
        }
    }

    // ---- ids, revisions, dates

    synchronized String nextId(String prefix) {
        return String.format(Locale.ROOT, "%s%012d", prefix, ++counter);
    }

    /** Revisions compare by string, and a later one is always greater. */
    synchronized String nextRev() {
        return String.format(Locale.ROOT, "%012d", ++counter);
    }

    ObjectNode hidden(boolean status, String by) {
        ObjectNode hidden = json.createObjectNode();
        hidden.put("status", status);
        hidden.put("by", by);
        return hidden;
    }

    // ---- lookups

    /** No event key, or the "s_" key of single mode, is the app's own event. */
    Stage stage(String eventKey) {
        if (eventKey == null || eventKey.isEmpty() || eventKey.startsWith("s_")) {
            return stages.get(APP);
        }
        return eventKey.equals(APP) ? null : stages.get(eventKey);
    }

    Profile profileByEmail(String email) {
        for (Profile profile : profiles.values()) {
            if (profile.email != null && profile.email.equalsIgnoreCase(email)) {
                return profile;
            }
        }
        return null;
    }

    Profile profileBySocial(String network, String id) {
        for (Profile profile : profiles.values()) {
            if (id.equals(profile.social.get(network))) {
                return profile;
            }
        }
        return null;
    }

    Profile newProfile() {
        Profile profile = new Profile();
        profile.id = nextId("p");
        profile.rev = nextRev();
        profile.createdAt = System.currentTimeMillis();
        profiles.put(profile.id, profile);
        return profile;
    }

    /** The profile's badge, named by its first and last name unless the attributes name it. */
    Badge newBadge(Profile profile, ObjectNode attrs) {
        Badge badge = new Badge();
        badge.id = nextId("b");
        badge.rev = nextRev();
        badge.profileId = profile.id;
        badge.attrs = attrs.deepCopy();
        fillBadgeName(badge.attrs);
        badges.put(badge.id, badge);
        profile.badgeId = badge.id;
        return badge;
    }

    Attendee join(Stage stage, Profile profile, boolean checkedIn) {
        Attendee attendee = stage.attendeeOf(profile.id);
        if (attendee == null) {
            attendee = new Attendee();
            attendee.id = nextId("a");
            attendee.profileId = profile.id;
            stage.attendees.put(attendee.id, attendee);
        }
        attendee.checkedIn = checkedIn;
        attendee.rev = nextRev();
        return attendee;
    }

    /** A changed badge or profile changes every attendee showing it, so attendee.all sends them again. */
    void touchAttendeesOf(String profileId) {
        for (Stage stage : stages.values()) {
            Attendee attendee = stage.attendeeOf(profileId);
            if (attendee != null) {
                attendee.rev = nextRev();
            }
        }
    }

    /** The badge's "name" is its first and last name, as the attendee lists show it. */
    static void fillBadgeName(ObjectNode attrs) {
        if (!attrs.hasNonNull("name") || attrs.path("name").asText().trim().isEmpty()) {
            String name = (attrs.path("firstName").asText("") + " " + attrs.path("lastName").asText("")).trim();
            attrs.put("name", name);
        }
    }

    // ---- the access code

    /**
     * The app sends its access code as the lower-case hex SHA-256 of the code (Utils.hashAccessCode);
     * the plain code is taken too.
     */
    boolean accessCodeMatches(String sent) {
        if (accessCode == null) {
            return true;
        }
        if (sent == null) {
            return false;
        }
        if (sent.equals(accessCode)) {
            return true;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(accessCode.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sent.equals(hex.toString());
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- JSON views, shaped like the app's model classes

    ObjectNode badgeJson(Badge badge) {
        ObjectNode node = json.createObjectNode();
        node.put("id", badge.id);
        node.put("rev", badge.rev);
        node.set("attrs", badge.attrs.deepCopy());
        return node;
    }

    /** The profile as others see it: no e-mail, password or sessions. */
    ObjectNode publicProfileJson(Profile profile) {
        ObjectNode node = json.createObjectNode();
        node.put("id", profile.id);
        node.put("rev", profile.rev);
        ObjectNode social = node.putObject("social");
        for (Map.Entry<String, String> entry : profile.social.entrySet()) {
            if (!"brivivel".equals(entry.getKey())) {
                social.put(entry.getKey(), entry.getValue());
            }
        }
        ObjectNode settings = node.putObject("settings");
        for (Map.Entry<String, String> entry : profile.settings.entrySet()) {
            settings.put(entry.getKey(), entry.getValue());
        }
        node.put("isBanned", profile.banned);
        node.put("verified", profile.verified ? "true" : "false");
        node.put("createdAt", profile.createdAt);
        node.put("inviteStatus", profile.inviteStatus);
        return node;
    }

    /** The caller's own profile, with every login it has and the devices logged into it. */
    ObjectNode profileJson(Profile profile, String currentDeviceId) {
        ObjectNode node = publicProfileJson(profile);
        ObjectNode social = (ObjectNode) node.get("social");
        for (Map.Entry<String, String> entry : profile.social.entrySet()) {
            social.put(entry.getKey(), entry.getValue());
        }
        node.set("activeSessions", sessionsJson(profile, currentDeviceId));
        return node;
    }

    ArrayNode sessionsJson(Profile profile, String currentDeviceId) {
        ArrayNode sessions = json.createArrayNode();
        for (Device device : devices.values()) {
            if (profile.id.equals(device.profileId)) {
                ObjectNode session = sessions.addObject();
                session.put("token", device.id);
                session.put("name", device.name != null ? device.name : device.platform);
                session.put("platform", device.platform);
                session.put("current", device.id.equals(currentDeviceId));
                session.put("latestActivity", device.lastActivity);
            }
        }
        return sessions;
    }

    ObjectNode attendeeJson(Stage stage, Attendee attendee) {
        Profile profile = profiles.get(attendee.profileId);
        Badge badge = profile.badgeId == null ? null : badges.get(profile.badgeId);
        ObjectNode node = json.createObjectNode();
        node.put("id", attendee.id);
        node.put("rev", attendee.rev);
        node.set("badge", badge == null ? null : badgeJson(badge));
        node.set("profile", publicProfileJson(profile));
        node.put("checkedIn", attendee.checkedIn);
        node.put("isBanned", attendee.banned || profile.banned);
        node.put("barcodeUrl", baseUrl + "files/barcode-" + attendee.id + ".png");
        return node;
    }

    // ---- briefcase

    Map<String, ObjectNode> briefcaseOf(String owner) {
        return briefcases.computeIfAbsent(owner, key -> new LinkedHashMap<>());
    }
}
