package com.brivivel.android.app;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.util.Pair;

import com.brivivel.android.app.dagger.AppStageModule;
import com.brivivel.android.app.dagger.SystemModule;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.dagger.components.DaggerAppStageComponent;
import com.brivivel.android.app.dagger.components.DaggerSystemComponent;
import com.brivivel.android.app.dagger.components.SystemComponent;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.receivers.NetworkChangeReceiver;
import com.brivivel.android.app.utils.BitmapUtils;
import com.brivivel.android.app.utils.ProgressDownloader;
import com.brivivel.android.app.utils.Utils;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.crittercism.app.Crittercism;

import e.aa;
import e.s;
import e.u;
import e.v;
import e.z;

import rx.Observable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseBrivivelApplication extends android.support.b.b_2 {

    public static final String APP_IDENTIFIER = "com.brivivel.android.app";

    private com.e.a.b_2 mRefWatcher;

    private Map<String, WeakReference<AppStageComponent>> componentCache = new HashMap<>();

    private rx.h.c_2<Pair<Uri, Integer>> mImageLoadingSubject = rx.h.c_2.v();

    protected SystemComponent systemComponent;

    public com.e.a.b_2 getRefWatcher() {
        return mRefWatcher;
    }

    /**
     * Components are cached per app/event key behind weak references, so an entry lives only while
     * something else holds the component; a cleared reference is rebuilt on the next call.
     * Synchronized so two callers cannot build two components for one key.
     */
    public synchronized AppStageComponent getOrCreateAppStageComponent(final String appId,
                                                                       String eventId) {
        //for single you want to use only single component
        if (("s_" + appId).equals(eventId)) {
            eventId = null;
        }
        // Null eventId is concatenated as the text "null", so appId "x" with no event keys as
        // "x_null".
        String dagReferenceKey = appId + "_" + eventId;
        final WeakReference<AppStageComponent> reference = componentCache.get(dagReferenceKey);
        AppStageComponent holder = null;
        //try to get holder
        if (reference != null) {
            holder = reference.get();
            if (holder != null) {
                g.a.a_2.a("AppStageComponent cache hit!");
                return holder;
            } else {
                g.a.a_2.a("AppStageComponent cache ref is dereferenced");
            }
        }

        //init appStageModule
        AppStageModule appModule = new AppStageModule(appId, eventId);

        //make dagger component
        final AppStageComponent appComponent = DaggerAppStageComponent.builder().systemComponent
                (systemComponent).appStageModule(appModule).build();

        //store it to cache
        componentCache.put(dagReferenceKey, new WeakReference<>(appComponent));

        //return dagger holder
        return appComponent;
    }

    public static BaseBrivivelApplication getApp(Context context) {
        return (BaseBrivivelApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The system component must exist before any app-stage component is built, since those are
        // built on top of it.
        systemComponent = DaggerSystemComponent.builder().systemModule(new SystemModule(this)).build();

        mRefWatcher = com.e.a.a_2.a(this);

        com.jakewharton.c.a_2.a(this);

        initPicasso();

        initLogger();

        initCrashReporting();

        initRxErrorHandler();

        registerNetworkReceiver();

        KeenHelper.initializeKeen(this, "builderAppScope");
    }

    protected void initRxErrorHandler() {
        rx.f.d_2.a().a(new rx.f.a_2() {
            @Override
            public void a(Throwable e) {
                // Rethrows fatal errors; anything else is only logged, so a non-fatal Rx error
                // never crashes the process.
                try {
                    rx.b.b_2.a(e);
                } catch (Throwable t) {
                    g.a.a_2.b(e, "Unhandled Rx error on thread %s",
                            Thread.currentThread().toString());
                }
            }
        });
    }

    protected void initCrashReporting() {
        Crittercism.a(getApplicationContext(), getString(R.string.crittercism_key));

        String appId = "com.brivivel.android.app";

        // Crash reporting is turned off in debug builds only.
        Crashlytics crashlytics = new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder().disabled(BuildConfig.DEBUG).build())
                .build();

        c.a.a.a.c_2 fabric = new c.a.a.a.c_2.a_2(this)
                .a(appId)
                .b(appId)
                .a(crashlytics)
                .a();

        // Crashlytics.getInstance() below is only used after this initialization has run.
        c.a.a.a.c_2.a(fabric);

        Crashlytics.getInstance().core.setBool("isStudio", BuildConfig.IS_STUDIO);
        Crashlytics.getInstance().core.setString("appId", getString(R.string.builder_app_id));
    }

    protected void initLogger() {

        g.a.a_2.a(new g.a.a_2.a_3() {
            @Override
            protected void a(int priority, String tag, String message, Throwable throwable) {

                // Verbose and debug messages are dropped so they never reach the crash reporters;
                // every higher priority is forwarded to both.
                if(priority == Log.VERBOSE || priority == Log.DEBUG) {
                    return;
                }

                Crittercism.a(message);
                Crashlytics.getInstance().core.log(priority, tag, message);

                if (throwable != null) {
                    Crittercism.a(throwable);
                    Crashlytics.getInstance().core.logException(throwable);
                }
            }
        });
    }

    /**
     * Emits the progress values for one URI, dropping repeated values and completing after the
     * value 100 has been emitted. A load that never reaches 100 never completes the stream.
     */
    public Observable<Integer> getImageLoadingProgress(Uri uri) {
        return mImageLoadingSubject
                .e(p -> uri.equals(p.first))
                .o()
                .j(p -> p.second)
                .q(p -> p == 100);
    }

    protected void initPicasso() {

        File cacheDir = new File(getCacheDir(), "picasso-cache");
        if(!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // Responses are cached on disk up to 50 MB (50 * 1024 * 1024 = 52,428,800 bytes) and
        // requests are pinned to HTTP/1.1.
        u client = Utils.buildOkHttpClient()
                .y()
                .a(new e.c_2(cacheDir, 50 * 1024 * 1024))
                .a(Collections.singletonList(v.HTTP_1_1))
                .a((s.a_2 chain) -> {
                    // rotate downloaded images according to their orientation
                    z response = chain.a(chain.a());
                    aa body = response.h();
                    // The whole body is read into memory so it can be rotated; the response is
                    // rebuilt with the new bytes under the original media type.
                    byte[] data = body.e();
                    byte[] rotated = BitmapUtils.rotateIfNeed(data);
                    body = aa.a(body.a(), rotated);
                    return response.i().a(body).a();
                })
                .a();


        com.jakewharton.a.a_2 downloader = new com.jakewharton.a.a_2(client);
        ProgressDownloader progressDownloader = new ProgressDownloader(downloader,
                (pUri, pProgress) -> {
                    // Progress is pushed only while someone is subscribed, so no events are
                    // emitted when nobody is listening.
                    if (mImageLoadingSubject.w()) {
                        mImageLoadingSubject.a(Pair.create(pUri, pProgress));
                    }
                });


        com.e.b.u.a_2 builder = new com.e.b.u.a_2(this)
                .a(progressDownloader);

        com.e.b.u.a(builder.a());
    }

    protected void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(new NetworkChangeReceiver(), filter);
    }

    /**
     * Drops every cached component, so the next lookup for any key builds a fresh one.
     */
    public synchronized void resetGraphs() {
        componentCache.clear();
    }
}
