/*
 * Rx map function that hands a Jackson ArrayNode to SocialProvider.eventbriteMapTransformer and
 * returns its result unchanged.
 */
package com.brivivel.android.app.providers;

import com.fasterxml.jackson.databind.node.ArrayNode;


final class EventbriteMapper implements rx.functions.Func1 {
    private final SocialProvider provider;

    private EventbriteMapper(SocialProvider provider) {
        this.provider = provider;
    }

    public static rx.functions.Func1 create(SocialProvider provider) {
        return new EventbriteMapper(provider);
    }

    @Override
    public Object call(Object node) {
        // Casting fails with ClassCastException for any non-ArrayNode, non-null input.
        return provider.eventbriteMapTransformer((ArrayNode) node);
    }
}
