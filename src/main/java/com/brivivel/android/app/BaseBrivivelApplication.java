/*
 * Sets up process-wide services when the app starts and hands out dependency graphs per app and
 * event. onCreate builds the system component first, then installs leak watching, time-zone data,
 * the image loader, logging, crash reporting, the global Rx error handler and the network
 * receiver, in that order. Image downloads push progress into one shared subject, which
 * getImageLoadingProgress filters per URI. getOrCreateAppStageComponent builds child components
 * from the system component and keeps them in a weakly referenced cache that resetGraphs empties;
 * both methods are synchronized on the application instance.
 */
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

import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;

import rx.Observable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseBrivivelApplication extends android.support.multidex.MultiDexApplication {

    public static final String APP_IDENTIFIER = "com.brivivel.android.app";

    private com.squareup.leakcanary.RefWatcher mRefWatcher;

    /**
     * Keyed by "appId_eventId". Values are weak, so a component can be collected once no caller
     * holds it; its stale entry then stays in the map until it is overwritten or cleared.
     */
    private Map<String, WeakReference<AppStageComponent>> componentCache = new HashMap<>();

    /**
     * A hot subject: progress reaches only subscribers present at the moment it is emitted, and
     * earlier events are lost.
     */
    private rx.subjects.PublishSubject<Pair<Uri, Integer>> mImageLoadingSubject = rx.subjects.PublishSubject.create();

    protected SystemComponent systemComponent;

    public com.squareup.leakcanary.RefWatcher getRefWatcher() {
        return mRefWatcher;
    }

    /**
     * Builds the graph from systemComponent, so it must not run before onCreate. Synchronization
     * stops two threads from building and caching separate components for the same key.
     */
    public synchronized AppStageComponent getOrCreateAppStageComponent(final String appId,
                                                                       String eventId) {
        //for single you want to use only single component
        if (("s_" + appId).equals(eventId)) {
            // An event id of "s_" plus the app id maps to the app-level key. For example, appId
            // "42" with eventId "s_42" gives key "42_null", the same key as a null eventId.
            eventId = null;
        }
        String dagReferenceKey = appId + "_" + eventId;
        final WeakReference<AppStageComponent> reference = componentCache.get(dagReferenceKey);
        AppStageComponent holder = null;
        //try to get holder
        if (reference != null) {
            holder = reference.get();
            if (holder != null) {
                timber.log.Timber.d("AppStageComponent cache hit!");
                return holder;
            } else {
                timber.log.Timber.d("AppStageComponent cache ref is dereferenced");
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
        // Built first because getOrCreateAppStageComponent passes this component into every child
        // graph.
        systemComponent = DaggerSystemComponent.builder().systemModule(new SystemModule(this)).build();

        mRefWatcher = com.squareup.leakcanary.LeakCanary.install(this);

        com.jakewharton.threetenabp.AndroidThreeTen.init(this);

        initPicasso();

        initLogger();

        initCrashReporting();

        initRxErrorHandler();

        registerNetworkReceiver();

        KeenHelper.initializeKeen(this, "builderAppScope");
    }

    /**
     * RxJavaPlugins accepts only one error handler per process; registering a second one throws
     * IllegalStateException.
     */
    protected void initRxErrorHandler() {
        rx.plugins.RxJavaPlugins.getInstance().registerErrorHandler(new rx.plugins.RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                // Rx hands every error here, handled ones too. Only those throwIfFatal flags, fatal
                // errors and errors no subscriber handles, are logged; none is rethrown.
                try {
                    rx.exceptions.Exceptions.throwIfFatal(e);
                } catch (Throwable t) {
                    timber.log.Timber.e(e, "Unhandled Rx error on thread %s",
                            Thread.currentThread().toString());
                }
            }
        });
    }

    protected void initCrashReporting() {
        Crittercism.a(getApplicationContext(), getString(R.string.crittercism_key));

        String appId = "com.brivivel.android.app";

        // The core is disabled in DEBUG builds, so crashes from debug runs aren't reported.
        Crashlytics crashlytics = new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder().disabled(BuildConfig.DEBUG).build())
                .build();

        c.a.a.a.c_2 fabric = new c.a.a.a.c_2.a_2(this)
                .a(appId)
                .b(appId)
                .a(crashlytics)
                .a();

        c.a.a.a.c_2.a(fabric);

        // These custom keys are attached to every later Crashlytics report.
        Crashlytics.getInstance().core.setBool("isStudio", BuildConfig.IS_STUDIO);
        Crashlytics.getInstance().core.setString("appId", getString(R.string.builder_app_id));
    }

    protected void initLogger() {

        // Verbose and debug lines are dropped. Info and above, with any throwable, go to the crash
        // reporters, and logException records the throwable as a non-fatal.
        timber.log.Timber.plant(new timber.log.Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable throwable) {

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
     * takeUntil emits the item that matches before it completes. For example, events (u,10),
     * (v,20), (u,10), (u,100) yield 10 and then 100, and the stream then completes.
     */
    public Observable<Integer> getImageLoadingProgress(Uri uri) {
        return mImageLoadingSubject
                .filter(p -> uri.equals(p.first))
                .distinctUntilChanged()
                .map(p -> p.second)
                .takeUntil(p -> p == 100);
    }

    protected void initPicasso() {

        File cacheDir = new File(getCacheDir(), "picasso-cache");
        if(!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // A 50 MiB (52,428,800-byte) disk cache. Only HTTP/1.1 is used.
        OkHttpClient client = Utils.buildOkHttpClient()
                .newBuilder()
                .cache(new okhttp3.Cache(cacheDir, 50 * 1024 * 1024))
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .addInterceptor((Interceptor.Chain chain) -> {
                    // rotate downloaded images according to their orientation
                    Response response = chain.proceed(chain.request());
                    ResponseBody body = response.body();
                    // The whole body is read into memory. Reading consumes it, so the response
                    // must be rebuilt with a new body holding the rotated bytes.
                    byte[] data = body.bytes();
                    byte[] rotated = BitmapUtils.rotateIfNeed(data);
                    body = ResponseBody.create(body.contentType(), rotated);
                    return response.newBuilder().body(body).build();
                })
                .build();


        com.jakewharton.picasso.OkHttp3Downloader downloader = new com.jakewharton.picasso.OkHttp3Downloader(client);
        ProgressDownloader progressDownloader = new ProgressDownloader(downloader,
                (pUri, pProgress) -> {
                    // Skips creating a Pair when no one is listening, since the subject would drop
                    // it anyway.
                    if (mImageLoadingSubject.hasObservers()) {
                        mImageLoadingSubject.onNext(Pair.create(pUri, pProgress));
                    }
                });


        com.squareup.picasso.Picasso.Builder builder = new com.squareup.picasso.Picasso.Builder(this)
                .downloader(progressDownloader);

        // Picasso allows the singleton to be set only once, and only before it is first used; a
        // later call throws IllegalStateException.
        com.squareup.picasso.Picasso.setSingletonInstance(builder.build());
    }

    protected void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Registered on the application, so the receiver lives as long as the process.
        registerReceiver(new NetworkChangeReceiver(), filter);
    }

    /**
     * The next lookup builds fresh components. Components already handed out stay in use by
     * whoever holds them.
     */
    public synchronized void resetGraphs() {
        componentCache.clear();
    }
}
