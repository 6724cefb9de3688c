/*
 * Holds one page of chat messages and hands it to paging code through Streamable.
 */
package com.brivivel.android.app.model.chat;

import com.brivivel.android.app.data.Streamable;

import java.util.Collections;
import java.util.List;

/**
 * One page of "chat.fetch"; cursor "0" marks the last page.
 */
public class ChatMessagesResponse implements Streamable<Message> {
    public String cursor;
    public List<Message> items;

    /**
     * Builds a page that stands for no messages. Its cursor "0" marks it as the last page, and its
     * items are an immutable empty list, never null.
     */
    public static ChatMessagesResponse empty() {
        ChatMessagesResponse response = new ChatMessagesResponse();
        response.cursor = "0";
        response.items = Collections.emptyList();
        return response;
    }

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List<Message> getItems() {
        return items;
    }
}
