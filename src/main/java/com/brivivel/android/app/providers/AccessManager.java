/*
 * Keeps one access token in the default SharedPreferences and exposes it as a stream: the saved
 * value is emitted first, and the key is read again after each update signal for it.
 * authorizeRequest runs a caller's request with the latest token, taken once. authorizeNewToken
 * hashes a new code and runs a request with the hash. It saves the hash only if no later
 * authorizeNewToken call was made in the meantime, which it checks through the shared
 * lastTestRequestTime stamp.
 */
package com.brivivel.android.app.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

@AppStageScope
public class AccessManager {

    public AccessManager(Context context) {
        // Must run before the next line, because getAccessTokenUpdates passes mSharedPreferences
        // to the update observable as soon as it is called.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // replay(1).refCount() shares one upstream among all subscribers and replays the latest
        // token to late subscribers. When the last subscriber leaves, the upstream is dropped and
        // is rebuilt on the next subscription.
        accessTokenObservable = getAccessTokenUpdates().replay(1).refCount();
    }

    private Observable<String> accessTokenObservable;

    /**
     * concat subscribes to the update stream only after the saved read has completed. A failing
     * read gives no initial value instead of an error. The value can be null when nothing is
     * saved.
     */
    public Observable<String> getAccessTokenUpdates() {
        // merge current state (default null) and updates
        return Observable.concat(
                getSaved().onErrorResumeNext(Observable.empty()),
                RxUtils.getSharedPrefUpdateObservable(mSharedPreferences, ACCESS_CODE_KEY)
                        .observeOn(Schedulers.computation())
                        .flatMap(this::savedTokenAfterUpdate)
        );
    }

    Observable<String> savedTokenAfterUpdate(String nothing) {
        return getSaved();
    }

    // attempt each saved token request only one time when it's available
    public <T> Observable<T> authorizeRequest(
            Func1<String, Observable<T>> tokenRequestObservableFactory) {
        // take(1) uses the replayed token, which can be null, and then unsubscribes, so a later
        // token change never re-runs the same request.
        return accessTokenObservable
                .take(1)
                .flatMap(tokenRequestObservableFactory::call);
    }

    private volatile long lastTestRequestTime;

    // starts the request right away; the token is saved only if no newer request was made meanwhile
    <T> Observable<T> authorizeNewToken(final Func1<String, Observable<T>> tokenRequestObservableFactory, final String accessCode) {
        // A later call overwrites the field. For example, if A stamps 100 and B stamps 200, a late
        // response to A sees 200 != 100 and is not stored.
        long currentRequestTestTime = lastTestRequestTime = System.nanoTime();
        // cache() lets the internal subscription below and the caller share one hash and one
        // request instead of running them twice.
        Observable<T> result = RxUtils.async(() -> hashAccessCode(accessCode))
                .flatMap(hashedCode -> authorizeNewTokenRequest(tokenRequestObservableFactory, currentRequestTestTime, hashedCode))
                .cache();
        // Subscribing here starts the request even if the caller never subscribes; errors are only
        // logged.
        Subscription subscription = result.subscribe(ignoreResult(), logUpdateError());
        return result.doOnUnsubscribe(subscription::unsubscribe);
    }

    static String hashAccessCode(String rawAccessCode) {
        return Utils.hashAccessCode(rawAccessCode);
    }

    <T> Observable<T> authorizeNewTokenRequest(final Func1<String, Observable<T>> tokenRequestObservableFactory, long currentRequestTestTime, final String accessCode) {
        return tokenRequestObservableFactory
                .call(accessCode)
                .doOnNext(result -> storeTokenIfCurrent(currentRequestTestTime, accessCode, result));
    }

    /**
     * Stores on every item the request emits. commit() writes synchronously before the log line.
     */
    void storeTokenIfCurrent(long currentRequestTestTime, String accessCode, Object nothing) {
        if (lastTestRequestTime == currentRequestTestTime) {
            mSharedPreferences.edit().putString(ACCESS_CODE_KEY, accessCode).commit();
            Timber.d("access token updated");
        } else {
            Timber.d("access token update request is stale");
        }
    }

    static Action1<Object> ignoreResult() {
        return nothing -> {
        };
    }

    static Action1<Throwable> logUpdateError() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.e(throwable, "error happened while updating access token");
            }
        };
    }

    public String getSavedAccessToken() {
        // Blocks the calling thread. getSaved always emits exactly one value, so first() does not
        // fail, but it can return null.
        return getSaved()
                .toBlocking()
                .first();
    }

    private Observable<String> getSaved() {
        // defer makes each subscription read the preference at that moment rather than when the
        // observable is built.
        return Observable.defer(this::subscribeToSavedToken);
    }

    Observable<String> subscribeToSavedToken() {
        Timber.d("subscribing to saved token");
        return Observable.just(mSharedPreferences.getString(ACCESS_CODE_KEY, null));
    }

    private final SharedPreferences mSharedPreferences;

    private static final String ACCESS_CODE_KEY = "access_code";
}
