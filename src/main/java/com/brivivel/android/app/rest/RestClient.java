package com.brivivel.android.app.rest;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.events.EventCardResponse;
import com.brivivel.android.app.rpc.RpcRequest;

import java.util.Map;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;
import rx.Observable;

/**
 * The config ("Houston") API. Each request posts an RpcRequest naming the hub method; the answer
 * is the plain result, and failures come as HTTP statuses (304 not modified, 403 with "Invalid
 * Access Code"). A null header value is left out of the request.
 */
public interface RestClient {

    /**
     * @param versionHint snapshot version the app holds; the server answers 304 when it is still
     *                    the latest, "0" asks for the full snapshot
     */
    @POST("/hub")
    Observable<AppStageConfig> latestSnapshot(@Body RpcRequest body,
                                              @Header("X-Api-Key") String apiKey,
                                              @Header("X-Event-Id") String eventId,
                                              @Header("If-None-Match") String versionHint,
                                              @Header("X-Access-Code") String accessCode);

    /**
     * The body holds a map of event id to the card version the app holds; the answer has a
     * code (200 or 304) and, with 200, the card, per event.
     */
    @POST("/hub")
    Observable<Map<String, EventCardResponse>> eventCards(@Body RpcRequest body,
                                                          @Header("X-Api-Key") String apiKey,
                                                          @Header("X-Access-Code") String accessCode);

    /**
     * Answers with the raw Response, so JacksonConverter does not read the body and callers read
     * status and body themselves. All three methods post to /hub, so only the RpcRequest body
     * tells them apart.
     */
    @POST("/hub")
    Observable<Response> requestADemo(@Body RpcRequest body,
                                      @Header("X-Api-Key") String apiKey,
                                      @Header("X-Access-Code") String accessToken);
}
