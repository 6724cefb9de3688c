package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Subclass of this class makes data reactive and persistent.
 * Some part of the project data may be cached and persisted
 * to disk and this class is providing this functionality.
 */
public abstract class ReactivePersistentDataset<Data, Action> {

    /**
     * One JSON string per key in SharedPreferences holds the persisted value; javaType controls
     * deserialization.
     */
    private final ObjectMapper mMapper;
    private final String key;
    private final JavaType javaType;
    private final SharedPreferences mSharedPreferences;

    // this value is used to ignore outdated
    // (received out of order) responses.
    private volatile long lastRequestTime;

    // in-memory copy of the last value read from or written to disk
    private volatile Data mMemoryCache;

    // serialized form of mMemoryCache, used to tell
    // whether the stored value has changed since
    private volatile String mLastSharedPrefValue;

    private final Scheduler writeScheduler;

    public ReactivePersistentDataset(String key,
                                     SharedPreferences sharedPreferences,
                                     JavaType javaType,
                                     ObjectMapper mapper,
                                     Handler writeHandler) {
        this.key = key;
        this.mSharedPreferences = sharedPreferences;
        this.javaType = javaType;
        this.mMapper = mapper;
        // All writes run on the given handler's thread, so commits for this dataset happen one
        // after another.
        this.writeScheduler = rx.android.schedulers.HandlerScheduler.from(writeHandler);
    }

    /**
     * Use this method to obtain reactive data flow: the cached data
     * (or a remote update, if nothing can be read from the cache),
     * followed by the data each time the stored value changes.
     *
     * @return all known and cached data, plus all data updates
     */
    public Observable<Data> getUpdates() {
        // Concatenation emits the cached value first and only then the change stream, so
        // subscribers always start from the stored state.
        return Observable.concat(
                // cached data first; if it can not be read, update from remote
                getCached()
                        .onErrorResumeNext(ReactivePersistentUpdatesErrorHandler.create(this))
                        .onErrorResumeNext(Observable.empty()),

                // re-read the cache every time the value in SharedPreferences changes
                RxUtils.getSharedPrefUpdateObservable(mSharedPreferences, key)
                        .observeOn(Schedulers.computation())
                        .concatMap(UpdatesForKeyMapper.create(this))
        );
    }

    /**
     * A missing or unreadable cache triggers a remote update; the update's own save then reaches
     * subscribers through the change stream.
     */
    final Observable updateOnError(Throwable ignore) {
        return update();
    }

    final Observable cachedOnChange(String ignore) {
        return getCached().onErrorResumeNext(Observable.empty());
    }

    /**
     * Use this method to obtain latest data updates.
     * Remote data is fetched using the cached value and the given action,
     * and the result is saved unless a newer request was started meanwhile.
     *
     * @return reactive chain for latest data update.
     */
    public Observable<Data> update(Action action) {

        // remembers the time, when some request was sent.
        // we use it later to detect, if received response was outdated.
        final long currentTime = System.currentTimeMillis();
        // Only the response from the most recent call gets saved; earlier calls still running are
        // discarded in saveIfLatest.
        this.lastRequestTime = currentTime;

        final Observable<Data> updates = getCached()
                // a missing or unreadable cache turns into null
                .onErrorReturn(UpdateCacheErrorHandler.getInstance())

                // we read data form network only after existing data read from storage.
                .flatMap(UpdateValueMapper.create(this, action))
                .observeOn(writeScheduler)
                .doOnNext(UpdateTimestampConsumer.create(this, currentTime))
                .observeOn(Schedulers.computation())
                .cache();

        // Subscribes immediately, so the fetch runs even if the caller never subscribes to the
        // returned observable.
        final Subscription subscription = updates.subscribe(UpdateConsumer.getInstance(),
                this::logUpdateError);

        // Unsubscribing from the returned observable also cancels the background subscription.
        return updates.doOnUnsubscribe(subscription::unsubscribe);
    }

    static Object nullOnUpdateError(Throwable error) {
        return null;
    }

    final Observable fetchRemoteWith(Object action, Object current) {
        return fetchRemote((Data) current, (Action) action);
    }

    final void saveIfLatest(long updateTime, Object value) {
        // For example, calls started at 1000 and 1005 ms leave lastRequestTime at 1005, so the
        // 1000 response is dropped. Two calls in the same millisecond would both pass this check.
        if(lastRequestTime == updateTime) {
            try {
                final String serializedData = mMapper.writeValueAsString(value);
                // The memory fields are set before the commit, so getCached finds a string match
                // and skips deserializing.
                synchronized (this) {
                    mMemoryCache = (Data) value;
                    mLastSharedPrefValue = serializedData;
                }

                // Retries until commit succeeds; this blocks the write thread for as long as the
                // commit keeps failing.
                while(!mSharedPreferences.edit().putString(key, serializedData).commit()) {
                    Timber.d("changes didn't committed for %s, retrying...", key);
                }
            } catch (JsonProcessingException e) {
                Timber.e(e, "can not save updated result %s for key %s", value, key);
            }
        } else {
            Timber.d("result received, but request is outdated. key=%s", key);
        }
    }

    static void ignoreUpdate(Object value) {
        // no-op
    }

    final void logUpdateError(Throwable error) {
        Timber.e(error, "error happened while updating '%s'", key);
    }

    public Observable<Data> update() {
        return update(null);
    }

    /**
     * Get data which was cached <b>at some moment</b> in the past.
     * This method is <b>blocking</b>, which means it receives
     * data synchronously and returns it.
     * @return data, if data was stored previously, otherwise null
     */
    public Data get() {
        // Blocks the calling thread until the value is read; deserialization runs on another
        // scheduler.
        return getCached()
                // errors yield null instead of being thrown
                .onErrorReturn(GetErrorHandler.getInstance())
                .toBlocking()
                .first();
    }

    static Object nullOnGetError(Throwable error) {
        return null;
    }

    /**
     * Use this method if you want to obtain cached data without subscription
     * to updates flow.
     * notice that if nothing was saved for this data yet, an error will be emitted
     * on subscription.
     * @return observable which will emit single data value and complete.
     */
    public Observable<Data> getCached() {
        final String sharedPref;

        // A stored "null" string, written when a null value is saved, is a valid null value, which
        // differs from having no entry.
        if(mSharedPreferences.contains(key)) {
            sharedPref = mSharedPreferences.getString(key, null);

            if("null".equals(sharedPref)) {
                return Observable.just((Data)null);
            }
        } else {
            sharedPref = null;
        }

        // A cache hit compares the full string, so deserialization happens only when the stored
        // string differs from the last one seen.
        synchronized (this) {
            return sharedPref == null ?
                    Observable.error(new RuntimeException("nothing was saved yet")) :
                    sharedPref.equals(mLastSharedPrefValue) ?
                            Observable.just(mMemoryCache) :
                            RxUtils.async(CachedValueSupplier.create(this, sharedPref), Schedulers.io());
        }
    }

    final Data readCached(String sharedPref) {
        // we deserialize the stored value. If deserialization fails,
        // we remove bad data from storage.
        try {
            // Any exception from deserialization removes the bad stored entry, so the next read
            // reports that nothing was saved.
            final Data data = mMapper.readValue(sharedPref, javaType);
            synchronized (this) {
                mMemoryCache = data;
                mLastSharedPrefValue = sharedPref;
            }
            return data;
        } catch (Exception e) {
            Timber.e(e, "error happened");
            mSharedPreferences.edit().remove(key).apply();
            throw new RuntimeException(e);
        }
    }

    protected abstract Observable<Data> fetchRemote(Data current, Action action);

    // Bodies the helper classes of this package run; each is the named method above.
    final Observable mapUpdateValue(Object action, Object current) {
        return fetchRemoteWith(action, current);
    }

    final void applyTimestamp(long updateTime, Object value) {
        saveIfLatest(updateTime, value);
    }

    static void applyUpdate(Object value) {
        ignoreUpdate(value);
    }

    final Observable handleUpdatesError(Throwable error) {
        return updateOnError(error);
    }

    static Observable handleUpdateError(Throwable error) {
        return Observable.just(nullOnUpdateError(error));
    }

    final Data loadCached(String sharedPref) {
        return readCached(sharedPref);
    }

    final Observable getUpdatesForKey(String key) {
        return cachedOnChange(key);
    }

    static Object handleGetError(Throwable error) {
        return nullOnGetError(error);
    }
}
