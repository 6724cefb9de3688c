package com.brivivel.android.app.rpc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * The "error" member of a JSON-RPC response. Screens compare {@link #message} with the texts the
 * server sends, e.g. "Permission denied" or "Email is already used".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RpcError {

    /**
     * Left at 0 when the answer has no code. Unknown members are ignored rather than failing.
     */
    public int code;

    public String message;

    public JsonNode data;
}
