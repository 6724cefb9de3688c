/*
 * Combines each string response with the RpcRequest, event name and Class captured at creation,
 * and passes them to SocialProvider to produce the mapped value.
 */
package com.brivivel.android.app.providers;

import com.brivivel.android.app.rpc.RpcRequest;


final class RegisteredEventRequestMapper implements rx.functions.Func1 {
    private final SocialProvider provider;
    private final RpcRequest request;
    private final String eventName;
    private final Class type;

    private RegisteredEventRequestMapper(SocialProvider provider, RpcRequest request, String eventName, Class type) {
        this.provider = provider;
        this.request = request;
        this.eventName = eventName;
        this.type = type;
    }

    public static rx.functions.Func1 create(SocialProvider provider, RpcRequest request, String eventName, Class type) {
        return new RegisteredEventRequestMapper(provider, request, eventName, type);
    }

    @Override
    public Object call(Object response) {
        // The response is the last argument and the only one cast, so a non-String input fails
        // here with ClassCastException.
        return provider._lambda$registeredEventRequest$7(request, eventName, type, (String) response);
    }
}
