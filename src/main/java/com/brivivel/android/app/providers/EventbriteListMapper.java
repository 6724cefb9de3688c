/*
 * Converts a Jackson ArrayNode into whatever SocialProvider.eventbriteMapTransformer returns, so
 * that provider method can serve as a map step in an Rx chain.
 */
package com.brivivel.android.app.providers;

import com.fasterxml.jackson.databind.node.ArrayNode;


final class EventbriteListMapper implements rx.functions.Func1 {
    private final SocialProvider provider;

    private EventbriteListMapper(SocialProvider provider) {
        this.provider = provider;
    }

    public static rx.functions.Func1 create(SocialProvider provider) {
        return new EventbriteListMapper(provider);
    }

    @Override
    public Object call(Object node) {
        // Input other than an ArrayNode or null fails the cast.
        return provider.eventbriteMapTransformer((ArrayNode) node);
    }
}
