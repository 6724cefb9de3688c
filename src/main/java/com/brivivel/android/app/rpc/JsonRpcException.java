package com.brivivel.android.app.rpc;

/**
 * A JSON-RPC call answered with an error. The error object is kept as it came, so callers can
 * match its message.
 */
public class JsonRpcException extends RuntimeException {

    public final RpcError mRpcError;

    public JsonRpcException(RpcError error) {
        // The exception message is the server's error text. The error must not be null.
        super(error.message);
        mRpcError = error;
    }
}
