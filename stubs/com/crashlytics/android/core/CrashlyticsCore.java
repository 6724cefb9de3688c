// Stand-in for CrashlyticsCore (com.crashlytics.sdk.android:crashlytics-core; not served here).
// Crash reports cannot be sent: unless disabled, the core keeps the keys, user id, log lines and
// exceptions it is given, where a test can read them.
package com.crashlytics.android.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CrashlyticsCore {
    public final boolean disabled;
    private final Map<String, Object> keys = new LinkedHashMap<>();
    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();
    private String userIdentifier;

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public synchronized void setBool(String key, boolean value) {
        if (!disabled) keys.put(key, value);
    }

    public synchronized void setString(String key, String value) {
        if (!disabled) keys.put(key, value);
    }

    public synchronized void setUserIdentifier(String identifier) {
        if (!disabled) userIdentifier = identifier;
    }

    /** Keeps the line as "priority/tag: message". */
    public synchronized void log(int priority, String tag, String message) {
        // The Crashlytics SDK also writes this line to logcat; this stub only keeps it.
        if (!disabled) logs.add(priority + "/" + tag + ": " + message);
    }

    public synchronized void logException(Throwable throwable) {
        if (!disabled) exceptions.add(throwable);
    }

    // ---- for tests ----

    public synchronized Map<String, Object> getKeys() {
        return new LinkedHashMap<>(keys);
    }

    public synchronized String getUserIdentifier() {
        return userIdentifier;
    }

    public synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    public synchronized List<Throwable> getExceptions() {
        return new ArrayList<>(exceptions);
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
