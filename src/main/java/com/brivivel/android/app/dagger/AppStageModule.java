package com.brivivel.android.app.dagger;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.brivivel.android.app.dagger.annotations.ApiKey;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.AppStageId;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.Module;
import dagger.Provides;

/**
 * The ids and preferences of one app stage: the app itself (eventId null) or one of its events.
 */
@Module
public class AppStageModule {

    /**
     * Never null; it serves as api key, app id and part of every preferences file name.
     */
    private final String appId;
    @Nullable
    private final String eventId;

    /**
     * BaseBrivivelApplication passes a null eventId for the app itself, also for the "s_" + appId
     * event of a single-event app.
     */
    public AppStageModule(String appId, @Nullable String eventId) {
        this.appId = appId;
        this.eventId = eventId;
    }

    /**
     * The backend knows the app by its app id, so the api key is the app id.
     */
    @Provides
    @ApiKey
    String provideApiKey() {
        return appId;
    }

    @Provides
    @AppId
    String provideAppId() {
        return appId;
    }

    @Provides
    @IsSingle
    boolean provideIsSingle(AppMetadataHelper metadataHelper) {
        return metadataHelper.isSingle();
    }

    /**
     * A single-event app has one event, keyed "s_" + appId; otherwise the stage's event id, which
     * is null for the app itself.
     */
    @Provides
    @AppStageScope
    @EventId
    @Nullable
    String provideEventId(@IsSingle boolean isSingle, @AppId String appId) {
        // With appId "abc", a single-event app gets "s_abc". Otherwise the stage's eventId is
        // used, which is null for the app itself.
        return isSingle ? "s_" + appId : eventId;
    }

    @Provides
    @AppStageScope
    @AppStageId
    String provideAppStageId(@AppId String appId) {
        // This uses the constructor's eventId, not the provided one. A single-event app, built
        // with a null eventId, therefore has stage id "abc", not "s_abc".
        return eventId != null ? eventId : appId;
    }

    /**
     * One file per app, shared by all of its stages.
     */
    @Provides
    @AppStageScope
    @ForApplication
    SharedPreferences provideAppSharedPrefs(Context context, @AppId String appId) {
        // With appId "abc" the file is "app_abc", whichever stage asks for it.
        return context.getSharedPreferences("app_" + appId, Context.MODE_PRIVATE);
    }

    /**
     * One file per stage, so the configs and datasets of two events of one app never mix.
     */
    @Provides
    @AppStageScope
    SharedPreferences providePreferences(Context context, @AppId String appId) {
        // With appId "abc" the file is "stage_abc_e1" for event "e1" and "stage_abc" for the app
        // itself, so the two never share a file.
        String name = eventId != null ? "stage_" + appId + "_" + eventId : "stage_" + appId;
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Briefcases of a single-event app are stored under the app id (FavoritesNotesByEventFragment
     * shows them under "s_" + appId); otherwise under the stage's id.
     */
    @Provides
    @AppStageScope
    @BriefcaseEventId
    String provideBriefcaseEventId(@AppStageId String appStageId, @AppId String appId,
                                   @IsSingle boolean isSingle) {
        // With appId "abc", a single-event app gives "abc". Otherwise the stage id is used: "e1"
        // for event "e1", "abc" for the app.
        return isSingle ? appId : appStageId;
    }
}
