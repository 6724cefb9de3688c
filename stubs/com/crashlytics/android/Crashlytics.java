// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics; not served here). Crash
// reporting cannot be had: the kit only hands its core (which keeps what it is given) to the app.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics extends c.a.a.a.h {
    public final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    /** The kit Fabric was started with; as in the SDK, it is an error to ask before that. */
    public static Crashlytics getInstance() {
        Crashlytics crashlytics = c.a.a.a.c_2.getKit(Crashlytics.class);
        if (crashlytics == null) {
            throw new IllegalStateException("Crashlytics must be initialized by calling Fabric.with(Context) prior to calling Crashlytics.getInstance()");
        }
        return crashlytics;
    }

    public static void setUserIdentifier(String identifier) {
        getInstance().core.setUserIdentifier(identifier);
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
