package com.brivivel.android.app.model.briefcase;

/**
 * Read marker of one conversation: the id of the last message read. One record per conversation.
 */
public class ChatReadBriefcase extends Briefcase {
    public static final String CHAT_READ = "chat.read";

    public final String type = CHAT_READ;
    public ChatReadAttrs attrs;

    protected ChatReadBriefcase() {}

    /**
     * The parameter order is last message, opponent, then my badge, while the id puts my badge
     * before the opponent.
     */
    public ChatReadBriefcase(String lastMessageId, String opponentBadgeId, String myBadgeId) {
        // For example, my badge "a" and opponent "b" give "chat.read:a:b", so each new read marker
        // for that pair replaces the earlier one.
        super(CHAT_READ + ":" + myBadgeId + ":" + opponentBadgeId);
        attrs = new ChatReadAttrs();
        attrs.last = lastMessageId;
        attrs.badge = opponentBadgeId;
        attrs.myBadge = myBadgeId;
    }

    public static class ChatReadAttrs {
        // the opponent's badge id
        public String badge;
        public String myBadge;
        public String last;
    }
}
