package com.brivivel.android.app.rpc;

import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.exceptions.Exceptions;

/**
 * JSON over HTTP on the shared OkHttpClient: the body is written with the app's ObjectMapper and
 * the answer is read back as a JSON tree.
 */
public class AsyncHttpClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final ObjectMapper mMapper;
    private final OkHttpClient mClient;

    @Inject
    public AsyncHttpClient(ObjectMapper mapper, OkHttpClient client) {
        mMapper = mapper;
        mClient = client;
    }

    /**
     * Posts the body as JSON. The request is made anew on each subscription, and unsubscribing
     * cancels it. A status other than 2xx fails with an IOException.
     */
    public Observable<JsonNode> postJson(final String url, final Object body) {
        // defer makes a new Call on each subscription. An OkHttp Call runs only once, so
        // resubscribing, as in a retry, needs a fresh one.
        return Observable.defer(() -> enqueuePost(url, body))
                .map(this::readJson);
    }

    Observable<Response> enqueuePost(String url, Object body) {
        final byte[] json;
        try {
            // A body that cannot be serialised becomes the Observable's error rather than a throw
            // from postJson.
            json = mMapper.writeValueAsBytes(body);
        } catch (IOException e) {
            return Observable.error(e);
        }
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, json))
                .build();
        return RxUtils.fromOkCall(mClient.newCall(request));
    }

    JsonNode readJson(Response response) {
        // The body is closed in every case, so a failed call does not hold the connection.
        try (ResponseBody body = response.body()) {
            // Any status outside 2xx fails with a message naming the code and the URL, such as
            // "HTTP 500 from" followed by the request URL.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + response.request().url());
            }
            return mMapper.readTree(body.byteStream());
        } catch (IOException e) {
            // Exceptions.propagate wraps the IOException in a RuntimeException so map can throw
            // it. onError receives that wrapper, with the IOException as its cause.
            throw Exceptions.propagate(e);
        }
    }
}
