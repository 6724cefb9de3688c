/*
 * Provides the app stage configuration. The first source is a saved copy in PersistenceManager, or
 * the bundled config.json asset when nothing is saved and the app has no event id or is single,
 * and it is followed by snapshots fetched from the network with the AccessManager token.
 * getApplicationConfig builds one shared stream on its first call. Each later call sends a reload
 * signal through the requests subject, at most once per SYNC_DURATION_SECONDS unless forced, and
 * refresh forces one. Fetched configs are encrypted and persisted together with the local settings
 * and the app color. A 304 falls back to the saved copy, and a 403 whose body says "Invalid Access
 * Code" becomes SecurityRestException. Demo requests, event cards and access-code changes reuse
 * the same token and error mapping.
 */
package com.brivivel.android.app.providers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.dagger.annotations.ApiKey;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.ConfigDetails;
import com.brivivel.android.app.model.events.EventCardResponse;
import com.brivivel.android.app.persistance.PersistenceManager;
import com.brivivel.android.app.rest.RestClient;
import com.brivivel.android.app.rest.SecurityRestException;
import com.brivivel.android.app.rpc.RpcRequest;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okio.BufferedSource;
import okio.Okio;
import retrofit.RetrofitError;
import retrofit.client.Response;
import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import timber.log.Timber;

@AppStageScope
public class HoustonProvider {

    /**
     * Minimum gap between reloads that update() allows without force.
     */
    private static final long SYNC_DURATION_SECONDS = 30;
    private static final String TAG = "App config provider";
    /**
     * Each signal starts one reloadOnError. It is a PublishSubject, so signals sent while the
     * shared stream has no subscriber are not delivered.
     */
    private final PublishSubject<Void> requests = PublishSubject.create();
    /**
     * Receives only errors from reloads started by requests, not from the first load or from
     * pullAndCache.
     */
    private final PublishSubject<Throwable> errors = PublishSubject.create();
    /**
     * nanoTime of the last update() that went through; it starts at 0.
     */
    private volatile long configLastUpdateTime;
    private Observable<AppStageConfig> mConfigObservable;

    RestClient restClient;

    ObjectMapper objectMapper;

    PersistenceManager persistenceManager;

    AppMetadataHelper appMetadataHelper;

    AccessManager accessManager;

    @ApiKey
    String apiKey;

    @EventId
    String eventId;

    Context context;

    /**
     * Sent with every snapshot fetch and stored with every fetched config. Its serialized form is
     * compared with the saved settings to choose the version hint.
     */
    private final AppStageConfig.Settings settings = new AppStageConfig.Settings(new AppStageConfig.Scope());

    /** Returns app stage config, packed inside observable.
     * Return value consists of saved config and latest available config.
     *
     * In case of latest unavailability returns only saved config.
     *
     * Data re-updates are limited and do not occur more often
     * than once in 30 seconds.
     */
    public synchronized Observable<AppStageConfig> getApplicationConfig() {
        // synchronized keeps concurrent first callers from building two shared streams.
        if (mConfigObservable == null) {
            mConfigObservable = createAppObservable();

            // force update on creation
            update(true);
        } else {
            update(false);
        }

        return mConfigObservable;
    }

    private Observable<AppStageConfig> createAppObservable() {
        // The saved config is emitted first when not null, then network results. A failed first
        // load is swallowed. Later request-triggered loads report their errors and fall back to
        // the saved config, when there is one, so the shared stream keeps going.
        return Observable.concat(
                getSavedConfigObservable().filter(RxUtils.notNull),
                Observable.merge(
                        loadLatest().onErrorResumeNext(Observable.empty()),
                        requests.flatMap(this::reloadOnError)
                )
        ).observeOn(AndroidSchedulers.mainThread()).replay(1).refCount();
    }

    Observable<AppStageConfig> reloadOnError(Void aVoid) {
        // Errors go to errors() and are then replaced by the saved config, or by nothing when none
        // exists, so the merge in createAppObservable does not terminate.
        return loadLatest().doOnError(errors::onNext).onErrorResumeNext(this::savedConfigOnError);
    }

    Observable<AppStageConfig> savedConfigOnError(Throwable throwable) {
        return Observable.just(getSavedConfig()).filter(RxUtils.notNull);
    }

    public Observable<Integer> getApplicationColor() {
        // Builds a new shared stream on each call: first the saved color, then a re-read after
        // each color update signal.
        return Observable.concat(
                getSavedApplicationColor(),
                persistenceManager.getApplicationColorUpdates().concatMap(this::savedColorOnUpdate)
        ).observeOn(AndroidSchedulers.mainThread()).replay(1).refCount();
    }

    Observable<Integer> savedColorOnUpdate(Void aVoid) {
        return getSavedApplicationColor();
    }

    public Observable<Integer> getSavedApplicationColor() {
        return RxUtils.async(this::readSavedColor, Schedulers.io());
    }

    Integer readSavedColor() {
        Timber.d("subscribe to saved color");
        return persistenceManager.getApplicationColor();
    }

    public Observable<AppStageConfig> getSavedConfigObservable() {
        return RxUtils.async(this::readSavedConfig, Schedulers.io());
    }

    AppStageConfig readSavedConfig() {
        Timber.d("subscribing to saved config");
        return getSavedConfig();
    }

    /**
     * Not routed through requests, so subscribers of getApplicationConfig do not receive this
     * result, although it is still persisted by saveFetchedConfig.
     */
    public Observable<AppStageConfig> pullAndCache() {
        Timber.d("pull and cache");
        return loadLatest();
    }

    private static boolean checkNotModified(Throwable throwable) {
        if (throwable instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError) throwable;
            // Only a RetrofitError that has a response with status 304 counts.
            return retrofitError.getResponse() != null && retrofitError.getResponse().getStatus() == 304;
        }

        return false;
    }

    /**
     * Returns null when nothing is saved and the asset branch does not apply. Exceptions are
     * logged, not thrown.
     */
    private AppStageConfig getSavedConfig() {
        Log.d(TAG, "reading saved config");

        AppStageConfig structuredAppConfig = null;
        try {
            final String config = persistenceManager.getAppConfig();

            // A persisted value may be stored plain or encrypted; Utils.isEncrypted picks the
            // path.
            if (!TextUtils.isEmpty(config)) {
                String decryptedJson = Utils.isEncrypted(config)
                        ? Utils.decrypt(config)
                        : config;

                structuredAppConfig = objectMapper.readValue(decryptedJson, AppStageConfig.class);
                structuredAppConfig.postParseValidate();
            } else if (eventId == null || appMetadataHelper.isSingle()) {
                final String assetConfig = Okio.buffer(Okio.source(context.getAssets().open("config.json"))).readUtf8();

                String encrypted;
                String decrypted;
                // Both forms are needed: the decrypted text for parsing, the encrypted one for
                // storage.
                if (Utils.isEncrypted(assetConfig)) {
                    encrypted = assetConfig;
                    Timber.tag(TAG).d("asset config is encrypted");
                    decrypted = Utils.decrypt(encrypted);
                } else {
                    decrypted = assetConfig;
                    Timber.tag(TAG).d("asset config is decrypted");
                    encrypted = Utils.encrypt(decrypted);
                }

                structuredAppConfig = objectMapper.readValue(decrypted, AppStageConfig.class);
                structuredAppConfig.postParseValidate();

                AppStageConfig.Settings settings = structuredAppConfig.settings;
                final String settingsEncoded = objectMapper.writeValueAsString(settings);
                // Persisting the asset makes later reads take the first branch. The asset's own
                // settings are stored, encrypted.
                persistenceManager.saveApplicationConfig(encrypted, structuredAppConfig.snapshot, Utils.encrypt(settingsEncoded));

                if (structuredAppConfig.data.getType() == ConfigDetails.AppStageType.application) {
                    final AppConfigDetails app = (AppConfigDetails) structuredAppConfig.data;
                    final int intColor = Utils.getColor(context, app.appearance.color);
                    // Utils.getColor returns -1 when it has no usable color, and in that case
                    // nothing is saved.
                    if (intColor != -1) {
                        persistenceManager.saveApplicationColor(intColor);
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e, "can not read saved config");
        }
        return structuredAppConfig;
    }

    private Observable<AppStageConfig> loadLatest() {
        // defer reads the version and settings at subscription time, on the computation scheduler.
        return Observable
                .defer(this::loadFromNetwork)
                .subscribeOn(Schedulers.computation());
    }

    Observable<AppStageConfig> loadFromNetwork() {
        Log.d(TAG, "loading from network");
        // For example, saved version 12 with matching settings sends "12". If the settings differ,
        // or none are saved (""), the hint becomes "0" to ask for a full snapshot.
        String savedVersion = "" + persistenceManager.getCurrentApplicationVersion();

        try {
            String savedSettingsJson = persistenceManager.getAppConfigSettings();
            String savedSettings = TextUtils.isEmpty(savedSettingsJson) ? "" : Utils.decrypt(savedSettingsJson);

            if (inMemorySettings == null) {
                // Serialized once and reused, since the settings reference never changes.
                inMemorySettings = objectMapper.writeValueAsString(settings);
            }

            if (!inMemorySettings.equals(savedSettings)) {
                savedVersion = "0";
            }

        } catch (JsonProcessingException ignored) {
            Timber.d("Can't map settings");
        }

        return appStageConfig(savedVersion).doOnNext(HoustonProvider::logLoadedFromNetwork);
    }

    static void logLoadedFromNetwork(AppStageConfig ignored) {
        Log.d(TAG, "loaded from network");
    }

    // async update data. will cause all subscribers to receive new data
    private synchronized void update(boolean force) {
        long currentTime = System.nanoTime();
        if (!force) {
            long elapsedTime = currentTime - configLastUpdateTime;
            // For example, with the last accepted update at 0 s, a call at 20 s returns because 20
            // < 30, while a call at 31 s goes on. A forced call always goes on and resets the
            // stamp.
            if (TimeUnit.NANOSECONDS.toSeconds(elapsedTime) < SYNC_DURATION_SECONDS) {
                return;
            }
        }
        configLastUpdateTime = currentTime;
        requests.onNext(null);
    }

    private volatile String inMemorySettings;

    /** Pulls config from network.
     *
     * Provides a way to force refresh state even if it was updated less than 30 seconds ago.
     *
     * @return observable that becomes done when the config is refreshed
     */
    public Observable<Boolean> refresh() {
        // Emits true at once. skip(1) drops the first config the subscriber receives, which is the
        // replayed one when a config was already emitted. materialize then turns the next value,
        // its completion or an error into false items, so the stream ends normally even on
        // failure. cache() shares this result.
        Observable<Boolean> refreshed = Observable.concat(
                Observable.just(true),
                getApplicationConfig()
                        .skip(1)
                        .first()
                        .materialize()
                        .map(HoustonProvider::alwaysFalse))
            .cache()
            .observeOn(AndroidSchedulers.mainThread());

        // Forced after the stream above is built, so the forced reload happens even when the
        // throttle blocked the reload started by getApplicationConfig.
        update(true);

        return refreshed;
    }

    static Boolean alwaysFalse(Notification n) {
        return false;
    }

    /**
     * Asks for a demo
     */
    public Observable<Boolean> requestADemo(final String name, final String email, final String notes, final String phone) {
        // The token is taken once. Status 200 gives true, any other status gives false, and any
        // error is logged and gives false, so this never emits an error.
        return accessManager.authorizeRequest(accessToken -> demoRequest(name, email, notes, phone, accessToken))
                .lift(mapAccessError())
                .map(HoustonProvider::demoSucceeded)
                .onErrorReturn(HoustonProvider::demoFailed);
    }

    Observable<Response> demoRequest(String name, String email, String notes, String phone, String accessToken) {
        return restClient.requestADemo(new RpcRequest("hub.requestDemo", name, email, notes, phone), apiKey, accessToken);
    }

    static Boolean demoSucceeded(Response response) {
        return response.getStatus() == 200;
    }

    static Boolean demoFailed(Throwable throwable) {
        Timber.e(throwable, "request a demo failed");
        return Boolean.valueOf(false);
    }

    public Observable<Throwable> errors() {
        return errors.asObservable();
    }

    private Observable<AppStageConfig> appStageConfig(String versionHint) {
        return accessManager.authorizeRequest(accessToken -> appStageConfigWithCode(versionHint, accessToken));
    }

    Observable<AppStageConfig> appStageConfigWithCode(String versionHint, String accessToken) {
        return appStageConfig(versionHint, accessToken);
    }

    private Observable<AppStageConfig> appStageConfig(String versionHint, String accessCode) {
        // The event id is sent as null for single apps. mapAccessError runs before the fallback,
        // so a 403 is not mistaken for 304.
        return restClient.latestSnapshot(
                new RpcRequest("hub.snapshot.fetch", settings),
                apiKey,
                appMetadataHelper.isSingle() ? null : eventId, versionHint, accessCode
            )
            .lift(mapAccessError())
            .observeOn(Schedulers.computation())
            .doOnNext(this::saveFetchedConfig)
            .onErrorResumeNext(this::fallbackOnNotModified);
    }

    /**
     * Runs for each fetched config before it is emitted, on the computation scheduler.
     */
    void saveFetchedConfig(AppStageConfig config) {
        config.postParseValidate();
        try {
            if (config.data.getType() == ConfigDetails.AppStageType.application) {
                final AppConfigDetails app = (AppConfigDetails) config.data;
                final int intColor = Utils.getColor(context, app.appearance.color);
                if (intColor != -1) {
                    persistenceManager.saveApplicationColor(intColor);
                }
            }

            // Storing the local settings rather than the server's ones makes the next
            // loadFromNetwork comparison match, so the version hint is not reset to "0".
            config.settings = settings;
            String safeJson = objectMapper.writeValueAsString(config);
            String settingsJson = objectMapper.writeValueAsString(config.settings);

            String encryptedJson = Utils.encrypt(safeJson);
            String encryptedSettings = Utils.encrypt(settingsJson);

            Timber.tag(TAG)
                    .d("response config encrypted");
            persistenceManager.saveApplicationConfig(encryptedJson, config.snapshot, encryptedSettings);
        } catch (JsonProcessingException e) {
            Log.d(TAG, "can not save config");
        }
    }

    Observable<AppStageConfig> fallbackOnNotModified(Throwable throwable) {
        // A 304 yields the saved config, which can be null; any other error passes on.
        return checkNotModified(throwable) ? Observable.just(getSavedConfig()) : Observable.error(throwable);
    }

    Observable<Map<String, EventCardResponse>> eventCardsRequest(Map<String, Integer> idsMap, String accessCode) {
        return restClient.eventCards(new RpcRequest("hub.snapshot.eventCard", idsMap), apiKey, accessCode);
    }

    public Observable<Map<String, EventCardResponse>> eventCards(final Map<String, Integer> idsMap) {
        return accessManager.authorizeRequest(accessCode -> eventCardsRequest(idsMap, accessCode))
                .lift(mapAccessError());
    }

    public Observable<String> updateAppAccessCode(String accessCode) {
        // AccessManager hashes the code, accessCodeRequest fetches a full snapshot with the hash,
        // and the hash is stored only if this is still the latest attempt. A 403 is already a
        // SecurityRestException here, so it is not unwrapped.
        return accessManager.authorizeNewToken(this::accessCodeRequest, accessCode)
                .lift(RxUtils.mapError(HoustonProvider::unwrapRetrofitCause));
    }

    static String lambdaKeepCode(String code, AppStageConfig ignored) {
        return code;
    }

    Observable<String> accessCodeRequest(String accessCode) {
        // Version "0" forces a full snapshot, which also checks that the code works. The fetched
        // config is saved as a side effect.
        return appStageConfig("0", accessCode)
                .map(config -> lambdaKeepCode(accessCode, config));
    }

    static Throwable unwrapRetrofitCause(Throwable throwable) {
        // Returns the underlying cause of a RetrofitError, when there is one, so callers see that
        // cause rather than the Retrofit wrapper.
        return throwable instanceof RetrofitError && throwable.getCause() != null ? throwable.getCause() : throwable;
    }

    private static <T> Observable.Operator<T, T> mapAccessError() {
        return RxUtils.mapError(HoustonProvider::mapForbiddenAccess);
    }

    /**
     * Reads and closes the response body, so the original error's body cannot be read again. Any
     * exception, such as a missing response, leaves the original error unchanged.
     */
    static Throwable mapForbiddenAccess(Throwable throwable) {
        // convert Retrofit Forbidden error to custom error
        try {
            if (throwable instanceof RetrofitError) {
                RetrofitError error = (RetrofitError) throwable;
                Response response = error.getResponse();
                if (response.getStatus() == 403) {
                    BufferedSource source = Okio.buffer(Okio.source(response.getBody().in()));
                    String str = source.readUtf8();
                    source.close();
                    if (str.contains("Invalid Access Code")) {
                        throwable = new SecurityRestException(str, response.getStatus());
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return throwable;
    }

    static Boolean refresh(Notification notification) {
        return alwaysFalse(notification);
    }
}
