/*
 * Saves and reads app settings in two SharedPreferences files. The plain one holds the config
 * JSON, its version and settings, plus login and password or access code. The application-scoped
 * one holds the app color and device id. Each file has one editor, made in the constructor and
 * reused by every save.
 */
package com.brivivel.android.app.persistance;

import android.content.SharedPreferences;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.utils.rx.RxUtils;

import rx.Observable;

public class PersistenceManager {

    private static final String APP_VERSION = "APP_VERSION";
    private static final String APP_CONFIG = "app_config";
    private static final String APP_COLOR = "app_color";
    private static final String DEVICE_ID = "deviceId";
    private static final String APP_CONFIG_SETTINGS = "app_config_settings";

    private final SharedPreferences preferences;
    /**
     * Editors are created once; each save ends with apply or commit, which writes what was put.
     */
    private final SharedPreferences.Editor editor;
    private final SharedPreferences appPreferences;
    private final SharedPreferences.Editor appEditor;


    public PersistenceManager(@ForApplication SharedPreferences appPreferences, SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
        this.appPreferences = appPreferences;
        this.appEditor = appPreferences.edit();
    }

    public int getCurrentApplicationVersion() {
        // 0 when no config has been saved yet.
        return preferences.getInt(APP_VERSION, 0);
    }

    public int getApplicationColor() {
        // A fixed default color is returned until one is saved.
        return appPreferences.getInt(APP_COLOR, -14377763);
    }

    static Void toVoid(String key) {
        return null;
    }

    public Observable<Void> getApplicationColorUpdates() {
        // Emits null for each change of the color key; subscribers read the new value through
        // getApplicationColor.
        return RxUtils.getSharedPrefUpdateObservable(appPreferences, APP_COLOR)
                .map(PersistenceManager::toVoid);
    }

    public String getAppConfig() {
        return preferences.getString(APP_CONFIG, null);
    }

    public String getAppConfigSettings() {
        // Empty string, not null, when no settings are stored.
        return preferences.getString(APP_CONFIG_SETTINGS, "");
    }

    public void saveApplicationConfig(String config, int version, String settings) {

        // One apply writes all three, so the config, version and settings are stored together.
        editor.putString(APP_CONFIG, config)
                .putInt(APP_VERSION, version)
                .putString(APP_CONFIG_SETTINGS, settings)
                .apply();
    }

    public void saveApplicationColor(int color) {
        appEditor.putInt(APP_COLOR, color).apply();
    }

    public String getDeviceId() {
        return appPreferences.getString(DEVICE_ID, null);
    }
    public void saveDeviceId(String id) {
        // commit() writes synchronously, unlike the other saves here, which use apply().
        appEditor.putString(DEVICE_ID, id).commit();
    }

    public void saveAccessCode(String accessCode) {
        // Uses the same "password" key as saveLoginCredentials, so each overwrites the other.
        editor.putString("password", accessCode).apply();
    }

    public void saveLoginCredentials(String login, String password) {
        editor.putString("login", login)
                .putString("password", password)
                .apply();
    }

    public String getLogin() {
        return preferences.getString("login", null);
    }

    public String getPassword() {
        return preferences.getString("password", null);
    }
}
