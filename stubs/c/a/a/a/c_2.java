// Stand-in for Fabric (io.fabric.sdk.android.Fabric; not served here; obfuscated name and members
// as the app writes them). Crash reporting cannot be had: Fabric only keeps what it is given, and
// the kit it was started with is what Crashlytics.getInstance() returns.
package c.a.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c_2 {
    private static volatile c_2 singleton;

    public final Context context;
    public final String appIdentifier;
    public final String appInstallIdentifier;
    public final List<h> kits;

    private c_2(a_2 builder) {
        context = builder.context;
        appIdentifier = builder.appIdentifier;
        appInstallIdentifier = builder.appInstallIdentifier;
        kits = Collections.unmodifiableList(new ArrayList<>(builder.kits));
    }

    /** with(Fabric): starts Fabric with the kits it was built with. */
    public static c_2 a(c_2 fabric) {
        // Each call replaces the instance and starts no kit; Fabric keeps the first instance and
        // initializes its kits.
        singleton = fabric;
        return fabric;
    }

    /** The started Fabric's kit of the given type, or null when none was started. */
    public static <T extends h> T getKit(Class<T> type) {
        c_2 fabric = singleton;
        if (fabric != null) {
            for (h kit : fabric.kits) {
                if (type.isInstance(kit)) {
                    return type.cast(kit);
                }
            }
        }
        return null;
    }

    /** Fabric.Builder */
    public static class a_2 {
        private final Context context;
        private String appIdentifier;
        private String appInstallIdentifier;
        private final List<h> kits = new ArrayList<>();

        public a_2(Context context) {
            this.context = context;
        }

        /** appIdentifier */
        public a_2 a(String appIdentifier) {
            this.appIdentifier = appIdentifier;
            return this;
        }

        /** appInstallIdentifier */
        public a_2 b(String appInstallIdentifier) {
            this.appInstallIdentifier = appInstallIdentifier;
            return this;
        }

        /** kits */
        public a_2 a(h... kits) {
            Collections.addAll(this.kits, kits);
            return this;
        }

        /** build */
        public c_2 a() {
            return new c_2(this);
        }
    }
}
