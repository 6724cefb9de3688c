package com.brivivel.android.app.rest;

import com.brivivel.android.app.BuildConfig;
import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.dagger.annotations.AppStageId;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.reflect.Type;

import dagger.Module;
import dagger.Provides;
import retrofit.RestAdapter;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Builds the Retrofit clients of the config API and of the RSS service.
 */
@Module
public class RestApiModule {

    /**
     * System property that points the backend (RPC and config API) and the RSS service at another
     * server, e.g. "http://127.0.0.1:8765/" for a local stand-in. Unset, BuildConfig.SERVER_URL
     * and the public feed service are used.
     */
    public static final String SERVER_URL_PROPERTY = "app.serverUrl";

    private static final String RSS_SERVICE_URL = "https://ajax.googleapis.com/ajax/services/feed";

    /**
     * Base URL of the backend, ending with a slash; read on each use, so the property can be set
     * at any time before a client is built.
     */
    public static String serverUrl() {
        // Read on every call and not cached, so clients built after the property changes pick up
        // the new server.
        return System.getProperty(SERVER_URL_PROPERTY, BuildConfig.SERVER_URL);
    }

    /**
     * One client per app stage; each request names the stage in a header.
     */
    @Provides
    @AppStageScope
    public RestClient provideClient(ObjectMapper mapper, @AppStageId String appStageId) {
        // The endpoint and stage id are fixed when the client is built. Every request then carries
        // X-App-Stage-Id with the stage this client was made for.
        return new RestAdapter.Builder()
                .setEndpoint(withoutTrailingSlash(serverUrl()))
                .setConverter(new JacksonConverter(mapper))
                .setRequestInterceptor(request -> request.addHeader("X-App-Stage-Id", appStageId))
                .build()
                .create(RestClient.class);
    }

    @Provides
    public RssClient provideRssClient(ObjectMapper mapper) {
        String override = System.getProperty(SERVER_URL_PROPERTY);
        String endpoint = override != null ? withoutTrailingSlash(override) + "/feed" : RSS_SERVICE_URL;
        return new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setConverter(new JacksonConverter(mapper))
                .build()
                .create(RssClient.class);
    }

    // Retrofit joins the endpoint and a path that starts with a slash.
    static String withoutTrailingSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * Reads and writes bodies with the app's ObjectMapper, so they match what the RPC client
     * sends and what the app stores.
     */
    static final class JacksonConverter implements Converter {

        private static final String MIME_TYPE = "application/json; charset=UTF-8";

        private final ObjectMapper mapper;

        JacksonConverter(ObjectMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Object fromBody(TypedInput body, Type type) throws ConversionException {
            try {
                // constructType keeps generic arguments, so a Map<String, EventCardResponse> is
                // read with its value type rather than as plain maps.
                return mapper.readValue(body.in(), mapper.getTypeFactory().constructType(type));
            } catch (IOException e) {
                throw new ConversionException(e);
            }
        }

        @Override
        public TypedOutput toBody(Object object) {
            try {
                // Converter.toBody declares no checked exception, so a serialisation failure is
                // rethrown unchecked.
                return new TypedByteArray(MIME_TYPE, mapper.writeValueAsBytes(object));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
