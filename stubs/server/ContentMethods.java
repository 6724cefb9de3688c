// Stand-in for the app's backend (not available here): the social timeline, its posts and
// photos, likes and replies, an attendee's activity and the stories sent to attendees
// (timeline.fetch, content.*, activity.fetch, notify.fetch).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists come newest first, in pages; each page names the cursor of the next one (an item id), and
 * "0" marks the last page. Ids grow with time, so newest first is highest id first. Hidden
 * content is still sent, with its hidden state, because its owner keeps seeing it; the app leaves
 * it out for everyone else.
 */
final class ContentMethods {

    static final int PAGE = 20;
    // notifications come in smaller pages than the app asks for, so it follows their cursor
    static final int NOTIFY_PAGE = 10;

    // a content flagged by this many attendees is hidden by the moderators
    private static final int FLAGS_TO_HIDE = 3;

    private ContentMethods() {
    }

    static void register(Map<String, RpcCall.Method> methods) {
        methods.put("timeline.fetch", ContentMethods::timelineFetch);
        methods.put("activity.fetch", ContentMethods::activityFetch);
        methods.put("content.post.create", call -> create(call, false));
        methods.put("content.photo.create", call -> create(call, true));
        methods.put("content.post.edit", call -> edit(call, false));
        methods.put("content.photo.edit", call -> edit(call, true));
        methods.put("content.post.fetchThread", call -> thread(call, false));
        methods.put("content.photo.fetchThread", call -> thread(call, true));
        methods.put("content.like", ContentMethods::like);
        methods.put("content.unlike", ContentMethods::unlike);
        methods.put("content.replyTo", ContentMethods::replyTo);
        methods.put("content.editReply", ContentMethods::editReply);
        methods.put("content.hide", call -> hide(call, true));
        methods.put("content.unhide", call -> hide(call, false));
        methods.put("content.markAsInappropriate", ContentMethods::markAsInappropriate);
        methods.put("notify.fetch", ContentMethods::notifyFetch);
    }

    // ---- paging

    /**
     * One page of items (newest first, each with an "id"), starting at the item whose id is the
     * cursor, or at the newest for none. The app passes the id of an item it holds as the cursor,
     * to reload from there or to load older items. The next page's cursor is the id of the item
     * after this page.
     */
    static ObjectNode page(State state, List<? extends JsonNode> all, String cursor) {
        return page(state, all, cursor, PAGE);
    }

    static ObjectNode page(State state, List<? extends JsonNode> all, String cursor, int size) {
        int from = 0;
        if (cursor != null && !cursor.isEmpty()) {
            while (from < all.size() && all.get(from).path("id").asText().compareTo(cursor) > 0) {
                from++;
            }
        }
        int to = Math.min(all.size(), from + size);
        ObjectNode page = state.json.createObjectNode();
        ArrayNode items = page.putArray("items");
        for (int i = from; i < to; i++) {
            items.add(all.get(i));
        }
        page.put("cursor", to >= all.size() ? "0" : all.get(to).path("id").asText());
        return page;
    }

    static List<State.Content> newestFirst(List<State.Content> content) {
        List<State.Content> sorted = new ArrayList<>(content);
        sorted.sort((left, right) -> right.id.compareTo(left.id));
        return sorted;
    }

    // ---- the timeline

    /** params: [cursor] */
    static JsonNode timelineFetch(RpcCall call) throws RpcCall.Fault {
        State.Stage stage = call.openStage();
        State.Attendee viewer = call.myAttendee();
        List<ObjectNode> items = new ArrayList<>();
        for (State.Content content : newestFirst(stage.content)) {
            items.add(timelineItem(call.state, stage, content, viewer));
        }
        return page(call.state, items, call.str(0));
    }

    /** params: attendee id[, cursor]. The attendee's own posts and photos. */
    static JsonNode activityFetch(RpcCall call) throws RpcCall.Fault {
        State.Stage stage = call.openStage();
        String attendeeId = call.required(0, "attendee");
        State.Attendee viewer = call.myAttendee();
        List<ObjectNode> items = new ArrayList<>();
        for (State.Content content : newestFirst(stage.content)) {
            if (content.ownerId.equals(attendeeId)) {
                items.add(timelineItem(call.state, stage, content, viewer));
            }
        }
        return page(call.state, items, call.str(1));
    }

    /** A post as it is; a photo inside a group of one, as the timeline shows photos. */
    static ObjectNode timelineItem(State state, State.Stage stage, State.Content content, State.Attendee viewer) {
        ObjectNode item = contentItem(state, stage, content, viewer);
        if (!content.photo) {
            return item;
        }
        ObjectNode group = state.json.createObjectNode();
        group.put("type", "photoGroup");
        group.put("id", content.id);
        group.putArray("entry").add(item);
        return group;
    }

    static ObjectNode contentItem(State state, State.Stage stage, State.Content content, State.Attendee viewer) {
        ObjectNode item = state.json.createObjectNode();
        item.put("type", content.photo ? "photo" : "post");
        item.put("id", content.id);
        item.put("rev", content.rev);
        item.set("entry", entry(state, stage, content, viewer));
        return item;
    }

    /** The content itself, with counts and the viewer's own like and reply. */
    static ObjectNode entry(State state, State.Stage stage, State.Content content, State.Attendee viewer) {
        ObjectNode entry = state.json.createObjectNode();
        entry.put("type", content.photo ? "photo" : "post");
        entry.put("id", content.id);
        entry.put("rev", content.rev);
        entry.set("owner", state.attendeeJson(stage, stage.attendees.get(content.ownerId)));
        entry.put("createdAt", content.createdAt);
        entry.put("updatedAt", content.updatedAt);
        entry.set("attrs", attrs(state, content));
        entry.set("attachments", content.attachments.deepCopy());
        entry.put("likes", content.likes.size());
        entry.put("replies", content.replies.size());
        entry.put("isLiked", viewer != null && content.likes.containsKey(viewer.id));
        entry.put("isReplied", viewer != null && repliedBy(content, viewer.id));
        entry.set("hidden", state.hidden(content.hidden, content.hiddenBy));
        return entry;
    }

    static ObjectNode attrs(State state, State.Content content) {
        ObjectNode attrs = state.json.createObjectNode();
        if (content.photo) {
            attrs.put("title", content.text);
            attrs.put("url", content.url);
        }
        attrs.put("text", content.text);
        return attrs;
    }

    static boolean repliedBy(State.Content content, String attendeeId) {
        for (State.Reply reply : content.replies) {
            if (reply.ownerId.equals(attendeeId)) {
                return true;
            }
        }
        return false;
    }

    // ---- posting

    /**
     * params: text, attachments, visibility (a post); or title, image URL, attachments, visibility
     * (a photo). Answers [content id, rev].
     */
    static JsonNode create(RpcCall call, boolean photo) throws RpcCall.Fault {
        State state = call.state;
        State.Stage stage = call.openStage();
        State.Attendee me = call.attendee();
        State.Content content = new State.Content();
        content.id = state.nextId("c");
        content.rev = state.nextRev();
        content.photo = photo;
        content.ownerId = me.id;
        content.createdAt = content.updatedAt = System.currentTimeMillis();
        content.text = call.str(0);
        int next = 1;
        if (photo) {
            content.url = call.required(1, "image url");
            next = 2;
        } else if (content.text == null || content.text.trim().isEmpty()) {
            throw new RpcCall.Fault(-32602, "Missing text");
        }
        JsonNode attachments = call.node(next);
        content.attachments = attachments != null ? attachments : state.json.createArrayNode();
        stage.content.add(content);
        notifyMentioned(state, stage, content, me);
        return EventMethods.pair(state, content.id, content.rev);
    }

    /** params: content id, new text, the rev it was edited from, attachments. Answers [id, rev]. */
    static JsonNode edit(RpcCall call, boolean photo) throws RpcCall.Fault {
        State.Stage stage = call.openStage();
        State.Attendee me = call.attendee();
        State.Content content = ownContent(stage, call.required(0, "content"), me);
        if (content.photo != photo) {
            throw new RpcCall.Fault("Content not found");
        }
        content.text = call.str(1);
        JsonNode attachments = call.node(3);
        if (attachments != null) {
            content.attachments = attachments;
        }
        content.rev = call.state.nextRev();
        content.updatedAt = System.currentTimeMillis();
        notifyMentioned(call.state, stage, content, me);
        return EventMethods.pair(call.state, content.id, content.rev);
    }

    static State.Content content(State.Stage stage, String id) throws RpcCall.Fault {
        State.Content content = stage.content(id);
        if (content == null) {
            throw new RpcCall.Fault("Content not found");
        }
        return content;
    }

    static State.Content ownContent(State.Stage stage, String id, State.Attendee me) throws RpcCall.Fault {
        State.Content content = content(stage, id);
        if (!content.ownerId.equals(me.id)) {
            throw new RpcCall.Fault("Only the owner can change this content");
        }
        return content;
    }

    // ---- one content with its likes and replies

    /** params: content id */
    static JsonNode thread(RpcCall call, boolean photo) throws RpcCall.Fault {
        State state = call.state;
        State.Stage stage = call.openStage();
        State.Content content = content(stage, call.required(0, "content"));
        State.Attendee viewer = call.myAttendee();
        ObjectNode details = state.json.createObjectNode();
        details.put("id", content.id);
        details.put("rev", content.rev);
        details.set("owner", state.attendeeJson(stage, stage.attendees.get(content.ownerId)));
        details.put("createdAt", content.createdAt);
        details.set("attrs", attrs(state, content));
        details.set("attachments", content.attachments.deepCopy());
        ArrayNode likes = details.putArray("likes");
        for (State.Like like : content.likes.values()) {
            likes.add(likeJson(state, stage, like));
        }
        ArrayNode replies = details.putArray("replies");
        for (State.Reply reply : content.replies) {
            replies.add(replyJson(state, stage, reply));
        }
        details.put("isLiked", viewer != null && content.likes.containsKey(viewer.id));
        details.put("isReplied", viewer != null && repliedBy(content, viewer.id));
        details.set("hidden", state.hidden(content.hidden, content.hiddenBy));
        return details;
    }

    static ObjectNode likeJson(State state, State.Stage stage, State.Like like) {
        ObjectNode node = state.json.createObjectNode();
        node.put("id", like.id);
        node.put("ownerId", like.ownerId);
        node.set("owner", state.attendeeJson(stage, stage.attendees.get(like.ownerId)));
        node.put("createdAt", like.createdAt);
        node.set("hidden", state.hidden(false, null));
        return node;
    }

    static ObjectNode replyJson(State state, State.Stage stage, State.Reply reply) {
        ObjectNode node = state.json.createObjectNode();
        node.put("id", reply.id);
        node.put("rev", reply.rev);
        node.put("ownerId", reply.ownerId);
        node.set("owner", state.attendeeJson(stage, stage.attendees.get(reply.ownerId)));
        node.put("text", reply.text);
        node.put("createdAt", reply.createdAt);
        node.set("hidden", state.hidden(false, null));
        return node;
    }

    // ---- likes and replies

    /** params: content id. Answers the like's id. */
    static JsonNode like(RpcCall call) throws RpcCall.Fault {
        State state = call.state;
        State.Stage stage = call.openStage();
        State.Attendee me = call.attendee();
        State.Content content = content(stage, call.required(0, "content"));
        State.Like like = content.likes.get(me.id);
        if (like == null) {
            like = new State.Like();
            like.id = state.nextId("l");
            like.ownerId = me.id;
            like.createdAt = System.currentTimeMillis();
            content.likes.put(me.id, like);
            content.rev = state.nextRev();
            tell(state, stage, content.ownerId, me, "like", content, like.id);
        }
        return TextNode.valueOf(like.id);
    }

    static JsonNode unlike(RpcCall call) throws RpcCall.Fault {
        State.Stage stage = call.openStage();
        State.Attendee me = call.attendee();
        State.Content content = content(stage, call.required(0, "content"));
        if (content.likes.remove(me.id) != null) {
            content.rev = call.state.nextRev();
        }
        return AccountMethods.ok();
    }

    /** params: content id, text. Answers [reply id, rev]. */
    static JsonNode replyTo(RpcCall call) throws RpcCall.Fault {
        State state = call.state;
        State.Stage stage = call.openStage();
        State.Attendee me = call.attendee();
        State.Content content = content(stage, call.required(0, "content"));
        State.Reply reply = new State.Reply();
        reply.id = state.nextId("r");
        reply.rev = state.nextRev();
        reply.ownerId = me.id;
        reply.text = call.required(1, "text");
        reply.createdAt = System.currentTimeMillis();
        content.replies.add(reply);
        content.rev = state.nextRev();
        tell(state, stage, content.ownerId, me, "reply", content, reply.id);
        return EventMethods.pair(state, reply.id, reply.rev);
    }

    /** params: reply id, text, the rev it was edited from. Answers [reply id, rev]. */
    static JsonNode editReply(RpcCall call) throws RpcCall.Fault {
        State.Stage stage = call.openStage();
        State.Attendee me = call.attendee();
        String replyId = call.required(0, "reply");
        for (State.Content content : stage.content) {
            for (State.Reply reply : content.replies) {
                if (reply.id.equals(replyId)) {
                    if (!reply.ownerId.equals(me.id)) {
                        throw new RpcCall.Fault("Only the owner can change this reply");
                    }
                    reply.text = call.required(1, "text");
                    reply.rev = call.state.nextRev();
                    content.rev = call.state.nextRev();
                    return EventMethods.pair(call.state, reply.id, reply.rev);
                }
            }
        }
        throw new RpcCall.Fault("Reply not found");
    }

    // ---- moderation

    /** params: content id. Owners hide and show their own content. */
    static JsonNode hide(RpcCall call, boolean hidden) throws RpcCall.Fault {
        State.Stage stage = call.openStage();
        State.Content content = ownContent(stage, call.required(0, "content"), call.attendee());
        content.hidden = hidden;
        content.hiddenBy = hidden ? "owner" : null;
        content.rev = call.state.nextRev();
        return AccountMethods.ok();
    }

    static JsonNode markAsInappropriate(RpcCall call) throws RpcCall.Fault {
        State.Stage stage = call.openStage();
        State.Attendee me = call.attendee();
        State.Content content = content(stage, call.required(0, "content"));
        content.flaggedBy.add(me.id);
        if (content.flaggedBy.size() >= FLAGS_TO_HIDE && !content.hidden) {
            content.hidden = true;
            content.hiddenBy = "moderator";
            content.rev = call.state.nextRev();
        }
        return AccountMethods.ok();
    }

    // ---- stories

    /** Tells an attendee that someone else liked, replied to or mentioned them in a content. */
    static void tell(State state, State.Stage stage, String recipientId, State.Attendee actor,
                     String verb, State.Content content, String objectId) {
        if (recipientId.equals(actor.id)) {
            return;
        }
        State.Story story = new State.Story();
        story.id = state.nextId("n");
        story.verb = verb;
        story.recipientId = recipientId;
        story.contentId = content.id;
        story.objectId = objectId;
        story.createdAt = System.currentTimeMillis();
        stage.stories.add(story);
    }

    /** Mention attachments ({type "mention", attendee: id}) tell the attendees they name. */
    static void notifyMentioned(State state, State.Stage stage, State.Content content, State.Attendee author) {
        for (JsonNode attachment : content.attachments) {
            String id = attachment.path("attendee").asText(null);
            if ("mention".equals(attachment.path("type").asText()) && id != null && stage.attendees.containsKey(id)) {
                tell(state, stage, id, author, "mention", content, content.id);
            }
        }
    }

    /** params: [cursor]. The caller's stories, newest first. */
    static JsonNode notifyFetch(RpcCall call) throws RpcCall.Fault {
        State state = call.state;
        State.Stage stage = call.openStage();
        State.Attendee me = call.myAttendee();
        List<ObjectNode> items = new ArrayList<>();
        if (me != null) {
            for (int i = stage.stories.size() - 1; i >= 0; i--) {
                State.Story story = stage.stories.get(i);
                if (story.recipientId.equals(me.id)) {
                    items.add(storyJson(state, stage, story, me, call.eventKey));
                }
            }
        }
        return page(state, items, call.str(0), NOTIFY_PAGE);
    }

    static ObjectNode storyJson(State state, State.Stage stage, State.Story story, State.Attendee viewer, String eventKey) {
        State.Content content = stage.content(story.contentId);
        ObjectNode node = state.json.createObjectNode();
        node.put("type", story.verb);
        node.put("id", story.id);
        node.put("event", eventKey != null ? eventKey : stage.key);
        node.put("createdAt", story.createdAt);
        ObjectNode entry = node.putObject("entry");
        entry.put("verb", story.verb);
        JsonNode object = null;
        if ("like".equals(story.verb)) {
            for (State.Like like : content.likes.values()) {
                if (like.id.equals(story.objectId)) {
                    object = likeJson(state, stage, like);
                }
            }
        } else if ("reply".equals(story.verb)) {
            for (State.Reply reply : content.replies) {
                if (reply.id.equals(story.objectId)) {
                    object = replyJson(state, stage, reply);
                }
            }
        }
        entry.set("object", object);
        entry.set("target", entry(state, stage, content, viewer));
        return node;
    }
}
