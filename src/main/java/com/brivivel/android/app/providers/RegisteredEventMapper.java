/*
 * Maps a string response to a SocialProvider result for a registered event, carrying the RPC
 * request, event name, target Class and tag captured at creation.
 */
package com.brivivel.android.app.providers;

import com.brivivel.android.app.rpc.RpcRequest;


final class RegisteredEventMapper implements rx.functions.Func1 {
    private final SocialProvider provider;
    private final RpcRequest request;
    private final String eventName;
    /**
     * Kept as a raw Class and handed through untouched; nothing here checks it against the
     * response.
     */
    private final Class type;
    private final String tag;

    private RegisteredEventMapper(SocialProvider provider, RpcRequest request, String eventName, Class type, String tag) {
        this.provider = provider;
        this.request = request;
        this.eventName = eventName;
        this.type = type;
        this.tag = tag;
    }

    public static rx.functions.Func1 create(SocialProvider provider, RpcRequest request, String eventName, Class type, String tag) {
        return new RegisteredEventMapper(provider, request, eventName, type, tag);
    }

    @Override
    public Object call(Object response) {
        // The four captured values come before the response in the argument list, and only the
        // response is cast.
        return provider._lambda$null$6(request, eventName, type, tag, (String) response);
    }
}
