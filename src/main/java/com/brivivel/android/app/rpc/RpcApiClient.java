package com.brivivel.android.app.rpc;

import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.rest.RestApiModule;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.subscriptions.Subscriptions;

/**
 * JSON-RPC 2.0 client of the backend at {@link RestApiModule#serverUrl()}. Each call carries its
 * own credentials (api key, event key, device id, signature key, id token) next to the method, so
 * calls for different events can travel in one batch.
 */
public class RpcApiClient {

    // The text the backend sends when the access code is missing or wrong; the config API
    // answers the same text with a 403.
    private static final String INVALID_ACCESS_CODE = "Invalid Access Code";

    private final AsyncHttpClient mHttpClient;
    private final ObjectMapper mMapper;
    /**
     * Ids start at 1 and are unique per client across threads. deliver relies on them to pair
     * batch answers with their calls.
     */
    private final AtomicLong mLastRequestId = new AtomicLong();

    // A batch belongs to the thread that began it: only calls subscribed synchronously on that
    // thread join it, calls made later by async stages go out on their own.
    private final ThreadLocal<Batch> mBatch = new ThreadLocal<>();

    @Inject
    public RpcApiClient(AsyncHttpClient httpClient, ObjectMapper mapper) {
        mHttpClient = httpClient;
        mMapper = mapper;
    }

    /**
     * The request is sent when the result is subscribed to, once per subscription. Inside a batch
     * it waits for {@link #commitBatch()}. eventKey, deviceId and idToken may be null.
     *
     * @return the call's result converted to responseType; an error answer fails with
     * JsonRpcException, or with SecurityApiException when the access code was refused.
     */
    public <T> Observable<T> call(RpcRequest request,
                                  String apiKey,
                                  String eventKey,
                                  String deviceId,
                                  Class<T> responseType,
                                  String signatureKey,
                                  String idToken) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                ObjectNode envelope = envelope(request, apiKey, eventKey, deviceId, signatureKey, idToken);
                // The batch is looked up when the Observable is subscribed, not when call() runs.
                // Subscribing between beginBatch and commitBatch is what joins a batch.
                Batch batch = mBatch.get();
                if (batch != null) {
                    // The subscriber hears nothing until commitBatch sends the batch.
                    batch.calls.add(new PendingCall<>(envelope, responseType, subscriber));
                } else {
                    // unsafeSubscribe hands the caller's subscriber straight to the request
                    // without wrapping it again.
                    mHttpClient.postJson(rpcUrl(), envelope)
                            .map(response -> result(response, responseType))
                            .unsafeSubscribe(subscriber);
                }
            }
        });
    }

    /**
     * Calls subscribed from now on this thread are held back and sent together by the matching
     * commitBatch. Batches may nest; the outermost commit sends.
     */
    public void beginBatch() {
        Batch batch = mBatch.get();
        if (batch == null) {
            mBatch.set(new Batch());
        } else {
            // depth counts the begins nested inside the first one, so it is 0 for a single level.
            batch.depth++;
        }
    }

    /**
     * Sends the calls held since beginBatch as one JSON-RPC batch.
     *
     * @return the subscription of the HTTP request; unsubscribing cancels it. Nothing to send, or
     * an inner commit of nested batches, gives an empty subscription.
     */
    public Subscription commitBatch() {
        Batch batch = mBatch.get();
        if (batch == null) {
            return Subscriptions.empty();
        }
        // An inner commit only closes one level. The calls stay held for the outermost commit.
        if (batch.depth > 0) {
            batch.depth--;
            return Subscriptions.empty();
        }
        // The batch is removed before sending, so calls subscribed on this thread from here on go
        // out on their own.
        mBatch.remove();

        if (batch.calls.isEmpty()) {
            return Subscriptions.empty();
        }

        ArrayNode body = mMapper.createArrayNode();
        for (PendingCall<?> call : batch.calls) {
            body.add(call.envelope);
        }
        // Each held call gets either its matching answer or the shared error. Unsubscribing the
        // result stops delivery to all of them.
        return mHttpClient.postJson(rpcUrl(), body)
                .subscribe(response -> deliver(batch.calls, response), error -> fail(batch.calls, error));
    }

    ObjectNode envelope(RpcRequest request, String apiKey, String eventKey, String deviceId,
                        String signatureKey, String idToken) {
        ObjectNode envelope = mMapper.valueToTree(request);
        // The id is set when the envelope is built, once per subscription, so each resubscription
        // sends a new id.
        envelope.put("id", mLastRequestId.incrementAndGet());
        // Null credentials are written as JSON null fields, not left out.
        ObjectNode auth = envelope.putObject("auth");
        auth.put("apiKey", apiKey);
        auth.put("eventKey", eventKey);
        auth.put("deviceId", deviceId);
        auth.put("signatureKey", signatureKey);
        auth.put("idToken", idToken);
        return envelope;
    }

    <T> T result(JsonNode response, Class<T> responseType) {
        JsonNode error = response.get("error");
        try {
            // An "error" member holding null counts as no error.
            if (error != null && !error.isNull()) {
                throw toException(mMapper.treeToValue(error, RpcError.class));
            }
            JsonNode result = response.get("result");
            // A missing result gives null, which is passed to onNext.
            return result == null ? null : mMapper.treeToValue(result, responseType);
        } catch (JsonProcessingException e) {
            // The checked exception is wrapped in a RuntimeException, so it reaches the subscriber
            // through onError.
            throw Exceptions.propagate(e);
        }
    }

    static RuntimeException toException(RpcError error) {
        // The text is matched as a substring, so a longer message containing it also becomes
        // SecurityApiException.
        if (error.message != null && error.message.contains(INVALID_ACCESS_CODE)) {
            return new SecurityApiException(error.message);
        }
        return new JsonRpcException(error);
    }

    // Answers are matched to calls by id, since a server may answer a batch in any order.
    void deliver(List<PendingCall<?>> calls, JsonNode response) {
        if (!response.isArray()) {
            // A single answer to a batch is an error for the batch as a whole.
            for (PendingCall<?> call : calls) {
                call.complete(response);
            }
            return;
        }
        for (PendingCall<?> call : calls) {
            JsonNode answer = null;
            for (JsonNode node : response) {
                // asLong gives 0 for a missing or non-numeric id. Ids start at 1, so such an
                // answer matches no call.
                if (node.path("id").asLong() == call.envelope.path("id").asLong()) {
                    answer = node;
                    break;
                }
            }
            if (answer != null) {
                call.complete(answer);
            } else {
                // A call with no matching answer fails on its own. The other calls still complete.
                call.fail(new IOException("no answer to " + call.envelope.path("method").asText()));
            }
        }
    }

    static void fail(List<PendingCall<?>> calls, Throwable error) {
        for (PendingCall<?> call : calls) {
            call.fail(error);
        }
    }

    static String rpcUrl() {
        return RestApiModule.serverUrl();
    }

    /**
     * Used by one thread through mBatch. It has no locking.
     */
    static final class Batch {
        final List<PendingCall<?>> calls = new ArrayList<>();
        int depth;
    }

    /**
     * Not static, so complete() can use the client's mapper through result().
     */
    final class PendingCall<T> {
        final ObjectNode envelope;
        final Class<T> responseType;
        final Subscriber<? super T> subscriber;

        PendingCall(ObjectNode envelope, Class<T> responseType, Subscriber<? super T> subscriber) {
            this.envelope = envelope;
            this.responseType = responseType;
            this.subscriber = subscriber;
        }

        void complete(JsonNode answer) {
            // An unsubscribed caller is skipped without parsing its answer.
            if (subscriber.isUnsubscribed()) {
                return;
            }
            T value;
            try {
                value = result(answer, responseType);
            } catch (RuntimeException e) {
                subscriber.onError(e);
                return;
            }
            subscriber.onNext(value);
            subscriber.onCompleted();
        }

        void fail(Throwable error) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(error);
            }
        }
    }
}
