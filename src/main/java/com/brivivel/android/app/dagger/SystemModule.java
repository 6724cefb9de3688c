package com.brivivel.android.app.dagger;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.brivivel.android.app.utils.JsonUtils;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

/**
 * What every app stage shares: the application, one ObjectMapper, one OkHttpClient and the
 * thread the datasets commit their writes on.
 */
@Module
public class SystemModule {

    private final Application application;

    public SystemModule(Application application) {
        this.application = application;
    }

    @Provides
    Context provideAppContext() {
        // The Context is the Application, so holders of it never keep an activity alive.
        return application;
    }

    @Provides
    @Singleton
    ObjectMapper provideObjectMapper() {
        return JsonUtils.buildObjectMapper();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        return Utils.buildOkHttpClient();
    }

    /**
     * A single background thread, so the writes of all datasets are committed one after another
     * and off the main thread.
     */
    @Provides
    @Singleton
    Handler provideCommitHandler() {
        // Nothing here quits the thread, so it runs as long as the process; @Singleton makes sure
        // only one is started.
        HandlerThread thread = new HandlerThread("commit", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        // Runnables posted to this Handler run on the commit thread one at a time, in the order
        // they were posted.
        return new Handler(thread.getLooper());
    }
}
