/*
 * Sends analytics events to Keen on background threads. The static initializeKeen call builds and
 * configures a Keen client and records the report scope. Each subclass instance then names a
 * collection and a scope, and sendReport forwards key/value pairs only when that scope matches the
 * recorded one. Subclasses can seed every event with extra fields through createReportParams.
 */
package com.brivivel.android.app.keen;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import io.keen.client.android.AndroidKeenClientBuilder;
import io.keen.client.java.KeenClient;
import io.keen.client.java.KeenProject;

import com.brivivel.android.app.R;

import timber.log.Timber;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseKeenHelper {
    public static final String SCOPE_APP = "builderAppScope";
    public static final String SCOPE_STUDIO = "studioScope";

    /**
     * Static, so all helpers share it. It stays null until initializeKeen gets past the client
     * setup, so a failure there leaves every helper silent.
     */
    private static String keenReportScope;

    private final Handler reportHandler;
    private final String collectionName;

    public static void initializeKeen(Context context, String scope) {
        try {
            KeenClient client = new AndroidKeenClientBuilder(context).f();
            KeenClient.a(client);
            client.b(new KeenProject(
                    context.getString(R.string.keen_project_id),
                    context.getString(R.string.keen_write_key),
                    context.getString(R.string.keen_read_key))
            );
            KeenClient.a().a(new HashMap<String, Object>() {{
                put("platform", "Android");
                put("build", "v2.7.4.2");
            }});
            keenReportScope = scope;
            KeenClient.a().a(context.getString(R.string.keen_base_url));
        } catch (Exception e) {
            Timber.e(e, "Keen initialization error");
        }
    }

    public BaseKeenHelper(String collectionName) {
        // Each helper starts its own looper thread, so reports from one instance are processed in
        // the order they are posted.
        HandlerThread keenThread = new HandlerThread("KeenReportHandlerThread");
        keenThread.start();
        reportHandler = new Handler(keenThread.getLooper());
        this.collectionName = collectionName;
    }

    /**
     * Called on the report thread once per event, so each event gets a fresh map. Pairs passed to
     * sendReport are put afterwards and replace any base key of the same name.
     */
    protected Map<String, Object> createReportParams() {
        return new HashMap<>();
    }

    // params are given as key/value pairs
    protected void sendReport(String...params) {
        // Example: after initializeKeen(ctx, SCOPE_APP), a subclass whose getScope returns
        // SCOPE_STUDIO sends nothing.
        if (KeenClient.b() && !TextUtils.isEmpty(keenReportScope) && keenReportScope.equals(getScope())) {
            Timber.d("Keen send report: %s", Arrays.asList(params));
            reportHandler.post(() -> {
                Map<String, Object> map = createReportParams();
                for (int i = 0; i < params.length; i += 2) {
                    String key = params[i];
                    String value = params[i + 1];
                    // A pair with a null key or a null value is dropped, not sent.
                    if (key != null && value != null) {
                        map.put(key, value);
                    }
                }
                KeenClient.a().a(collectionName, map);
            });
        }
    }

    protected abstract String getScope();

    public void reportInstall() {
        sendReport("action", "install");
    }

    public void reportSession() {
        sendReport("action", "session");
    }
}
