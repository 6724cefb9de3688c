/*
 * Func1 predicate built for one query string: each item is cast to Message, and
 * LeftMenuFragment.filterMessage, given that query, decides the returned value.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.chat.Message;

final class MessageFilter implements rx.functions.Func1 {

    /**
     * Fixed at creation, so a new query needs a new filter instance.
     */
    private final String query;

    private MessageFilter(String query) {
        this.query = query;
    }

    public static rx.functions.Func1 create(String query) {
        return new MessageFilter(query);
    }

    @Override
    public Object call(Object message) {
        return LeftMenuFragment.filterMessage(query, (Message) message);
    }
}
