// Stand-in for KeenClient (io.keen:keen-client-api-java; not served here; real class name,
// obfuscated members as the app writes them). Keen analytics cannot be had: the client keeps its
// project, base URL and every event it is given (with the global properties added, as Keen
// does), where a test can read them.
package io.keen.client.java;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeenClient {
    private static KeenClient client;

    private KeenProject defaultProject;
    private String baseUrl;
    private Map<String, Object> globalProperties;
    private final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();

    public KeenClient() {
    }

    /** initialize */
    public static synchronized void a(KeenClient keenClient) {
        client = keenClient;
    }

    /** client */
    public static synchronized KeenClient a() {
        return client;
    }

    /** isInitialized */
    public static synchronized boolean b() {
        return client != null;
    }

    /** setDefaultProject */
    public synchronized void b(KeenProject project) {
        defaultProject = project;
    }

    /** setGlobalProperties */
    public synchronized void a(Map<String, Object> properties) {
        globalProperties = properties;
    }

    /** setBaseUrl */
    public synchronized void a(String url) {
        baseUrl = url;
    }

    /** addEvent */
    public synchronized void a(String collection, Map<String, Object> event) {
        // Nothing is sent or validated here, unlike the Keen client.
        Map<String, Object> kept = new HashMap<>();
        if (globalProperties != null) {
            kept.putAll(globalProperties);
        }
        kept.putAll(event);
        events.add(new AbstractMap.SimpleEntry<>(collection, kept));
    }

    // ---- for tests ----

    public synchronized KeenProject getDefaultProject() {
        return defaultProject;
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    /** The events added so far, each as (collection, event). */
    public synchronized List<Map.Entry<String, Map<String, Object>>> getEvents() {
        return new ArrayList<>(events);
    }
}
