/*
 * Keeps one value per registered key as JSON in SharedPreferences, mirrors it in an in-memory map,
 * and refreshes it through registered update functions, all exposed as RxJava Observables. A key
 * must be registered with addItem before getUpdatesFor, update or getPrefs use it, because each of
 * them looks up the key's item, and the item decides between the app-level and the default
 * preferences. update reads the cached value, passes it to the key's updatable, and saves the
 * result on the handler's thread only if no newer update for that key has started. getCached
 * returns the in-memory object when the stored JSON equals the last string written or parsed, and
 * otherwise parses the JSON on the io scheduler.
 */
package com.brivivel.android.app.providers;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class ReactivePersistenceEngine {

    protected ObjectMapper objectMapper;
    protected SharedPreferences prefs;
    @ForApplication protected SharedPreferences appPrefs;
    protected Handler handler;

    /**
     * Receives the current cached value, or null when nothing is saved or it could not be read,
     * plus the optional argument given to update, and emits the new value to persist.
     */
    public interface Updatable<T, A> {
        Observable<T> update(T what, A argument);
    }

    /**
     * Registration for one key: the update function, the Jackson type used to parse its stored
     * JSON, and whether it lives in the app-level preferences.
     */
    private class PersistableItem {

        final Updatable updatable;
        final JavaType type;
        final boolean useAppPrefs;

        public PersistableItem(Updatable updatable, JavaType type) {
            this(updatable, type, false);
        }

        public PersistableItem(Updatable updatable, JavaType type, boolean useAppPrefs) {
            this.updatable = updatable;
            this.type = type;
            this.useAppPrefs = useAppPrefs;
        }
    }

    /**
     * Guarded by its own lock together with mLastSharedPrefValues, so an object and its JSON
     * string are always replaced as a pair.
     */
    private final Map<String, Object> mMemoryCache = new HashMap<>();
    private Map<String, PersistableItem> mPersistableItemMap = new HashMap<>();
    /**
     * Written on the caller's thread in update and read on the handler thread in saveResult, hence
     * the concurrent map.
     */
    private Map<String, Long> mRequestTimes = new ConcurrentHashMap<>();
    /**
     * JSON string matching the object in mMemoryCache for the same key; getCached compares the
     * stored string against it to skip parsing.
     */
    private Map<String, String> mLastSharedPrefValues = new HashMap<>();

    /**
     * Add persistable items
     */
    public <T, A> void addItem(String key, Updatable<T, A> updatable, JavaType type) {
        // Registering the same key again replaces the earlier item.
        mPersistableItemMap.put(key, new PersistableItem(updatable, type));
    }

    public <T, A> void addItem(String key, Updatable<T, A> updatable, JavaType type,
            boolean useAppPrefs) {
        mPersistableItemMap.put(key, new PersistableItem(updatable, type, useAppPrefs));
    }

    public <T> void addItem(String key, final Func1<T, Observable<T>> updatable,
                            JavaType type) {
        // Adapts a one-argument function to Updatable; the argument passed to update is dropped.
        mPersistableItemMap.put(key, new PersistableItem(
                (Updatable<T, Object>) (what, argument) -> _lambda$addItem$0(updatable, what, argument), type));
    }

    public <T> void addItem(String key, Func1<T, Observable<T>> updatable,
                            JavaType type, boolean useAppPrefs) {
        mPersistableItemMap.put(key, new PersistableItem(
                (Updatable<T, Object>) (what, argument) -> _lambda$addItem$1(updatable, what, argument), type,
                useAppPrefs));
    }

    public void addItem(String key, Func0<Observable<?>> updatable,
                            JavaType type) {
        // Adapts a no-argument function; both the cached value and the argument are ignored.
        mPersistableItemMap.put(key, new PersistableItem((what, argument) -> _lambda$addItem$2(updatable, what, argument), type));
    }

    /** Subscribe to async updates and initial cached values */
    public Observable getUpdatesFor(String key) {
        // The first part emits the cached value, or runs a full update when nothing is cached or
        // parsing fails; errors there end that part quietly, so concat still moves on and re-reads
        // the cache each time the change observable emits for this key.
        return
                Observable.concat(
                        getCached(key).onErrorResumeNext(error -> update(key)).onErrorResumeNext(Observable.empty()),
                        RxUtils.getSharedPrefUpdateObservable(getPrefs(key), key)
                                .observeOn(Schedulers.computation())
                                .concatMap(changedKey -> getCached(key).onErrorResumeNext(Observable.empty()))
                );
    }

    /**
     * returns latest updated cached value
     */
    public Observable update(final String key) {
        return update(key, null);
    }

    /** Read cached value first then call updatable with optional param */
    public Observable update(final String key, Object param) {

        final long requestTime = System.currentTimeMillis();
        // Stamping the request before it runs lets saveResult drop stale results: with updates
        // started at 100 and 105 ms, a late result from the 100 ms request finds 105 stored and is
        // discarded.
        mRequestTimes.put(key, requestTime);

        // A key that was never registered through addItem makes this lookup throw
        // NullPointerException.
        final ReactivePersistenceEngine.Updatable updatable = mPersistableItemMap.get(key).updatable;

        @SuppressWarnings("unchecked")
        final Observable observable =
                getCached(key)
                        .onErrorReturn(error -> null)
                        .flatMap(cached -> updatable.update(cached, param))
                        .observeOn(rx.android.schedulers.HandlerScheduler.from(handler))
                        .doOnNext(result -> saveResult(key, requestTime, result))
                        .observeOn(Schedulers.computation())
                        .cache();

        Action1<Throwable> logUpdateErrorAction = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.e(throwable, "error happened while updating '%s'", key);
            }
        };

        // subscribe right away so the update starts without waiting for subscribers
        Subscription updateSubscription = observable.subscribe(result -> { }, logUpdateErrorAction);

        // Unsubscribing from the returned observable also ends the internal eager subscription.
        return observable.doOnUnsubscribe(() -> _lambda$update$9(updateSubscription));
    }

    final void saveResult(String key, long requestTime, Object updateResult) {
        if (mRequestTimes.get(key).equals(requestTime)) {
            try {
                String jsonValue = objectMapper.writeValueAsString(updateResult);
                // Memory and JSON caches change together before the preferences are written, so a
                // getCached triggered by that write finds the matching string and skips parsing.
                synchronized (mMemoryCache) {
                    mMemoryCache.put(key, updateResult);
                    mLastSharedPrefValues.put(key, jsonValue);
                }

                // commit() writes synchronously and returns false on failure, so the loop repeats
                // until the write succeeds.
                while (!getPrefs(key).edit().putString(key, jsonValue).commit()) {
                    Timber.d("changes didn't committed for key %s, retrying...", key);
                }
            } catch (JsonProcessingException e) {
                Timber.e(e, "can not save updated result %s for key %s", updateResult, key);
            }
        } else {
            Timber.d("result received, but request is outdated. key %s", key);
        }
    }

    private Observable<Object> getCached(final String key) {
        final String jsonValue;
        if (getPrefs(key).contains(key)) {
            jsonValue = getPrefs(key).getString(key, null);
            // The literal "null", which Jackson writes for a null result, is returned as a null
            // value without touching the memory cache.
            if ("null".equals(jsonValue)) {
                return Observable.just((Object)null);
            }
        } else {
            jsonValue = null;
        }

        synchronized (mMemoryCache) {
            // There are three cases: nothing stored gives an error, a string equal to the last
            // known one gives the in-memory object, and any other string is parsed asynchronously
            // on the io scheduler.
            return (jsonValue == null)
                    ? Observable.error(new RuntimeException("nothing was saved yet"))
                    : (jsonValue.equals(mLastSharedPrefValues.get(key)))
                    ? Observable.just(mMemoryCache.get(key))
                    : RxUtils.async(() -> parseCached(jsonValue, key), Schedulers.io());
        }
    }

    /** Performs document parsing and error handling */
    final Object parseCached(String jsonValue, String key) {
        try {
            @SuppressWarnings("unchecked")
            Object result = objectMapper.readValue(jsonValue, mPersistableItemMap.get(key).type);
            synchronized (mMemoryCache) {
                mMemoryCache.put(key, result);
                mLastSharedPrefValues.put(key, jsonValue);
            }
            return result;
        } catch (Exception e) {
            Log.e("Persistence", "error happened", e);
            // Removing the unreadable entry makes later reads report that nothing is saved, so
            // getUpdatesFor falls back to a fresh update; the exception is still rethrown to the
            // subscriber.
            getPrefs(key).edit().remove(key).apply();
            throw new RuntimeException(e);
        }
    }

    public SharedPreferences getPrefs(String key) {
        return mPersistableItemMap.get(key).useAppPrefs ? appPrefs : prefs;
    }

    // Bodies of the lambdas in addItem and update.
    static Observable _lambda$addItem$0(Func1 updatable, Object what, Object argument) {
        // The update argument is unused by this adapter.
        return (Observable) updatable.call(what);
    }

    static Observable _lambda$addItem$1(Func1 updatable, Object what, Object argument) {
        return (Observable) updatable.call(what);
    }

    static Observable _lambda$addItem$2(Func0 updatable, Object what, Object argument) {
        return (Observable) updatable.call();
    }

    static void _lambda$update$9(Subscription updateSubscription) {
        updateSubscription.unsubscribe();
    }
}
