// Stand-in for Crittercism (com.crittercism:crittercism-android-agent; not served here; real class
// name, obfuscated members as the app writes them). Crash and APM reporting cannot be had: the
// agent keeps the app id, breadcrumbs and handled exceptions it is given, where a test can read
// them.
package com.crittercism.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Crittercism {
    private static String appId;
    private static final List<String> breadcrumbs = new ArrayList<>();
    private static final List<Throwable> handledExceptions = new ArrayList<>();

    /** initialize */
    public static synchronized void a(Context context, String appId) {
        Crittercism.appId = appId;
    }

    /** leaveBreadcrumb */
    public static synchronized void a(String breadcrumb) {
        breadcrumbs.add(breadcrumb);
    }

    /** logHandledException */
    public static synchronized void a(Throwable throwable) {
        handledExceptions.add(throwable);
    }

    // ---- for tests ----

    public static synchronized String getAppId() {
        return appId;
    }

    public static synchronized List<String> getBreadcrumbs() {
        return new ArrayList<>(breadcrumbs);
    }

    public static synchronized List<Throwable> getHandledExceptions() {
        return new ArrayList<>(handledExceptions);
    }
}
