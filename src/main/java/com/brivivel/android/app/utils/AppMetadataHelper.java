/*
 * Provides the app's name, flags, icon and password settings from compiled resources, and saves
 * metadata fetched for an app into a per-app preferences file named studio_<id>. The static
 * saveAppMetadata writes the icon bitmap as a PNG into the external cache, waits for the splash
 * image to be fetched, then commits name, flags, splash URL, icon path and settings JSON in one
 * edit. The instance getters read from resources, not from that saved file.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.model.AppInfo;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;

import rx.Observable;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class AppMetadataHelper {

    /**
     * Preference keys written by saveAppMetadata; APP_ICON holds the absolute path of the cached
     * PNG, or null when no icon was written.
     */
    private static final String APP_ICON = "APP_ICON";
    private static final String APP_NAME = "APP_NAME";
    private static final String APP_SPLASH = "APP_SPLASH";

    private static final String APP_SETTINGS = "app_settings";

    private static final String IS_SOCIAL = "isSocial";
    private static final String IS_SINGLE = "isSingle";


    private final Context ctx;
    private final String appId;
    private final SharedPreferences prefs;
    private final ObjectMapper mapper;


    public AppMetadataHelper(Context ctx, @AppId String appId, ObjectMapper mapper) {
        // Opens the same studio_<id> file that saveAppMetadata writes for appInfo.apiKey, so the
        // two match only when appId equals that key; appId "abc" gives "studio_abc".
        this.prefs = getAppSharedPrefs(ctx, appId);

        this.ctx = ctx;
        this.appId = appId;
        // A null mapper is replaced by one from JsonUtils, so the field is never null.
        this.mapper = mapper == null ? JsonUtils.buildObjectMapper() : mapper;
    }

    private static SharedPreferences getAppSharedPrefs(Context context, String appid) {
        return context.getSharedPreferences(String.format("studio_%s", appid), Context.MODE_PRIVATE);
    }

    /**
     * Used to name the icon written by saveAppMetadata: appid "abc" maps to icon_abc.png in the
     * external cache directory.
     */
    public static File getFileForIcon(String appid, Context context) {
        return new File(context.getExternalCacheDir(), "icon_" + appid + ".png");
    }

    public static void saveAppMetadata(AppInfo appInfo, Bitmap bitmap, Context context) {
        String localPath = null;

        if (bitmap != null) {
            File iconFile;
            iconFile = getFileForIcon(appInfo.apiKey, context);

            try {
                OutputStream os = new BufferedOutputStream(new FileOutputStream(iconFile));
                // PNG is lossless, so Bitmap.compress ignores the quality value 80.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, os);
                os.close();
                // Set only after the PNG was written and closed; on an IOException the path stays
                // null and null is saved under APP_ICON.
                localPath = iconFile.getAbsolutePath();
            } catch (IOException e) {
                Timber.e(e, "Can not write icon file");
            }
        }

        // blocks until the splash image has been fetched (or failed)
        final CountDownLatch latch = new CountDownLatch(1);
        Thread prefetch = new Thread() {
            @Override
            public void run() {
                try {
                    // Picasso's synchronous get() runs on this new thread while the caller waits
                    // on the latch, so the fetch has ended before the preferences are written.
                    com.squareup.picasso.Picasso.with(context).load(appInfo.splashUrl).get();
                } catch (Exception e) {
                    Timber.e(e, "can not prefetch splash image");
                } finally {
                    // Counted down in finally so a failed fetch still releases the waiting caller;
                    // without it await() would never return.
                    latch.countDown();
                }
            }
        };
        prefetch.start();
        try {
            // An interrupt ends the wait early and saving continues without the fetch having
            // finished.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        String settingsJson = null;
        try {
            // On a serialization failure, null is saved under app_settings.
            settingsJson = JsonUtils.buildObjectMapper().writeValueAsString(appInfo.settings);
        } catch (JsonProcessingException e) {
            Timber.e(e, "Error");
        }
        // commit() writes synchronously; IS_SINGLE is stored as the inverse of isMulti, so isMulti
        // false saves isSingle true.
        getAppSharedPrefs(context, appInfo.apiKey)
                .edit()
                .putString(APP_ICON, localPath)
                .putString(APP_SPLASH, appInfo.splashUrl)
                .putString(APP_NAME, appInfo.name)
                .putBoolean(IS_SOCIAL, appInfo.isSocial)
                .putBoolean(IS_SINGLE, !appInfo.isMulti)
                .putString(APP_SETTINGS, settingsJson)
                .commit();
    }

    public String getApplicationName() {
        return ctx.getString(R.string.app_name);
    }

    public boolean isSocial() {
        return ctx.getResources().getBoolean(R.bool.builder_is_social);
    }

    public boolean isSingle() {
        return ctx.getResources().getBoolean(R.bool.builder_is_single);
    }

    public Bitmap getApplicationIcon() {
        return BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher);
    }

    public Drawable getApplicationIconDrawable() {
        return ctx.getResources().getDrawable(R.mipmap.ic_launcher);
    }

    public String getSplashUrl() {
        return null;
    }

    final Observable<AppInfo.Settings> loadAppSettings() {
        AppInfo.Settings settings = getAppSettings();
        return Observable.just(settings);

    }

    public Observable<AppInfo.Settings> getAppSettingsObservable() {
        // defer postpones the resource read until subscription, and subscribeOn runs it on the io
        // scheduler, so each subscriber gets a fresh read off the subscribing thread.
        return Observable.defer(this::loadAppSettings).subscribeOn(Schedulers.io());
    }

    public AppInfo.Settings getAppSettings() {
        Resources resources = ctx.getResources();
        // Arguments follow the Settings constructor order: password-protection flag, username,
        // password, email, each from a builder_ resource.
        return new AppInfo.Settings(
                resources.getBoolean(R.bool.builder_password_protection),
                resources.getString(R.string.builder_username),
                resources.getString(R.string.builder_password),
                resources.getString(R.string.builder_email)
        );
    }
}
