package com.brivivel.android.app.model.briefcase;

/**
 * Clear marker of one conversation: messages up to the version message id are no longer shown.
 * One record per conversation.
 */
public class ChatClearBriefcase extends Briefcase {
    public static final String CHAT_CLEAR = "chat.clear";

    public final String type = CHAT_CLEAR;
    public ChatClearAttrs attrs;

    protected ChatClearBriefcase() {}

    /**
     * The parameter order is opponent, version, then my badge. This differs from
     * ChatReadBriefcase, and in the id my badge comes first.
     */
    public ChatClearBriefcase(String opponentBadgeId, String version, String myBadgeId) {
        // For example, my badge "a" and opponent "b" give "chat.clear:a:b"; swapping the two would
        // make a separate record.
        super(CHAT_CLEAR + ":" + myBadgeId + ":" + opponentBadgeId);
        attrs = new ChatClearAttrs();
        attrs.badge = opponentBadgeId;
        attrs.myBadge = myBadgeId;
        attrs.version = version;
    }

    // the opponent's badge id
    public String getBadgeId() {
        // attrs must be set; an instance made with the no-arg constructor has null attrs.
        return attrs.badge;
    }

    public static class ChatClearAttrs {
        public String badge;
        public String myBadge;
        public String version;
    }
}
