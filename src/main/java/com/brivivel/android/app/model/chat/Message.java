package com.brivivel.android.app.model.chat;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.profile.Badge;

import java.util.Date;

/**
 * A chat message between two badges. Message ids grow with time, so comparing them as strings
 * orders messages.
 */
public class Message implements Identifiable {
    public String id;
    public MessageEntry entry;

    /**
     * The body of a message: fromBadge sends, toBadge receives, createdAt is the send time.
     */
    public static class MessageEntry {
        // id of the event the conversation belongs to
        public String event;
        public Badge fromBadge;
        public Badge toBadge;
        public String text;
        public Date createdAt;
    }

    @Override
    public String getId() {
        return id;
    }
}
