package com.brivivel.android.app.rpc;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One JSON-RPC 2.0 call: a method name and its positional params. It is serialised with Jackson,
 * both as an RPC call (RpcApiClient adds the id) and as the body of the config API requests.
 */
@JsonPropertyOrder({"jsonrpc", "method", "params"})
public class RpcRequest {

    // A final field with an initializer, so Jackson writes it but cannot change it. Every request
    // says "2.0".
    public final String jsonrpc = "2.0";

    public final String method;

    public final List<Object> params;

    public RpcRequest(String method, Object... params) {
        // Given one Object[], its elements become the params.
        this(method, Arrays.asList(params));
    }

    // A list is sent as the params array itself, not as one param holding the list.
    public RpcRequest(String method, List<?> params) {
        this.method = method;
        // The list is copied, so later changes to the caller's list do not reach the request.
        this.params = new ArrayList<>(params);
    }
}
