/*
 * Static helpers that turn Android callbacks, OkHttp calls, Picasso image loads, shared preference
 * changes and local broadcasts into RxJava observables, plus operators that remap errors and
 * combinators for chunked loading, searching and visibility tracking. Each callback-based wrapper
 * registers its listener inside Observable.create and adds a subscription that unregisters or
 * cancels it, so unsubscribing the consumer releases the underlying resource. Blocking work such
 * as bitmap decoding and file writing goes through async on the io scheduler. Most lambdas
 * delegate to named static methods, and a block of further static methods near the end mostly
 * forwards to those same methods.
 */
package com.brivivel.android.app.utils.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.androidsocialnetworks.lib.SocialPerson;
import com.brivivel.android.app.model.exceptions.ExplainedException;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RxUtils {

    public static <T> rx.Observable<T> safeFrom(Iterable<T> iterable) {
        // A null iterable becomes an observable that completes at once without items.
        return iterable == null ? rx.Observable.<T>empty() : rx.Observable.from(iterable);
    }

    /**
     * Filter predicate that drops null items.
     */
    public static rx.functions.Func1<Object, Boolean> notNull = o -> isNotNull(o);

    /**
     * Copies fields of person under fixed JSON keys, serialises the map with mapper and stores it
     * through provider.profileSettings under the name() of the network looked up by id plus
     * "_metadata", so a network named X gives the key X_metadata. A serialisation failure is
     * returned as an error observable rather than thrown.
     */
    public static rx.Observable<String> saveSocialMetadata(SocialPerson person, int socialNetworkId, SocialProvider provider,
                                                    ObjectMapper mapper) {
        Map<String, Object> metadata = new HashMap<>();
        String key = Utils.getBrivivelSocialNetworkById(socialNetworkId).name() + "_metadata";
        metadata.put("accountID", person.a);
        metadata.put("first_name", person.b);
        metadata.put("last_name", person.c);
        metadata.put("token", person.i);
        metadata.put("tokenHost", person.j);
        metadata.put("refreshToken", person.k);
        String nickname = person.h;
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the first_name and
        // last_name values joined by a space.
        metadata.put("nickname", TextUtils.isEmpty(nickname) ? person.b + " " + person.c : nickname);
        if (socialNetworkId == 2) {
            metadata.put("profileURL", person.g);
        }
        rx.Observable result;
        if (key != null) {
            try {
                result = provider.profileSettings(key, mapper.writeValueAsString(metadata));
            } catch (JsonProcessingException e) {
                result = rx.Observable.error(e);
            }
        } else {
            result = rx.Observable.just("Not ok");
        }
        return result;
    }

    /**
     * Collections.emptyList is immutable, so callers must not add to the list returned for null.
     */
    static <T> List<T> orEmpty(final List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    // loads chunks one after another, using the key of the greatest item of a chunk as the next revision
    public static <T> rx.Observable<T> loadAllfromLastRev(final String Rev,
                                                   final rx.functions.Func1<String, rx.Observable<List<T>>> loadFunc,
                                                   final rx.functions.Func1<T, String> keyFunc) {
        // The comparator orders items through keyFunc, so a chunk's maximum is the item whose key
        // ranks highest under Utils.compareBy.
        final Comparator<T> comparator = Utils.compareBy(keyFunc::call);
        // create emits one inner observable per loaded chunk and concat subscribes to them in
        // order, giving one flat stream of items that ends when a chunk comes back empty. Loading
        // starts per subscription, not when this method is called.
        return rx.Observable.concat(rx.Observable.<rx.Observable<T>>create(subscriber -> subscribeLoadAll(Rev, loadFunc, keyFunc, comparator, subscriber)));
    }

    /**
     * Entry point of the recursion: loading starts at the caller's initial revision.
     */
    static <T> void subscribeLoadAll(final String Rev,
                                     final rx.functions.Func1<String, rx.Observable<List<T>>> loadFunc,
                                     final rx.functions.Func1<T, String> keyFunc,
                                     final Comparator<T> comparator,
                                     final rx.Subscriber<? super rx.Observable<T>> subscriber) {
        subscribeToNestedChunks(Rev, loadFunc, keyFunc, comparator, subscriber);
    }

    private static <T> void subscribeToNestedChunks(final String Rev,
                                                    final rx.functions.Func1<String, rx.Observable<List<T>>> loadFunc,
                                                    final rx.functions.Func1<T, String> keyFunc,
                                                    final Comparator<T> comparator,
                                                    final rx.Subscriber<? super rx.Observable<T>> subscriber) {
        // Adding the load's subscription to the outer subscriber lets a downstream unsubscribe
        // cancel a load in flight; the next load is started from onChunk only after the current
        // chunk has been passed on.
        subscriber.add(loadFunc.call(Rev).subscribe(chunk -> onChunk(subscriber, keyFunc, comparator, loadFunc, chunk),
                throwable -> onChunkError(subscriber, throwable)));
    }

    static <T> void onChunk(rx.Subscriber<? super rx.Observable<T>> subscriber,
                            rx.functions.Func1<T, String> keyFunc,
                            Comparator<T> comparator,
                            rx.functions.Func1<String, rx.Observable<List<T>>> loadFunc,
                            List<T> chunk) {
        // An empty chunk ends the stream. E.g. chunks [a1, a3], [a5], [] are loaded with revisions
        // Rev, key(a3), key(a5) and yield a1, a3, a5 before completing.
        if (chunk.size() == 0) {
            subscriber.onCompleted();
        } else {
            subscriber.onNext(rx.Observable.from(chunk));
            // Downstream may unsubscribe while handling onNext; this check stops a further load
            // from being started then.
            if (!subscriber.isUnsubscribed()) {
                subscribeToNestedChunks(keyFunc.call(Collections.max(chunk, comparator)), loadFunc, keyFunc, comparator, subscriber);
            }
        }
    }

    static void onChunkError(rx.Subscriber<?> subscriber, Throwable throwable) {
        // A failing load fails the whole stream; chunks already emitted stay delivered.
        subscriber.onError(throwable);
    }

    @Deprecated
    public static <T, R> List<R> traverse(List<T> listToTraverse, rx.functions.Func1<rx.Observable<T>, rx.Observable<R>> mapFunc) {
        // Blocks the calling thread until mapFunc's observable finishes, then returns all its
        // items as one list; toList always emits exactly one list, so last() returns it, and an
        // error from the stream surfaces as an exception here.
        return (List<R>) mapFunc.call(rx.Observable.from(listToTraverse == null ? Collections.<T>emptyList() : listToTraverse))
                .toList()
                .toBlocking()
                .last();
    }

    public static rx.Observable<String> getSharedPrefUpdateObservable(SharedPreferences prefs, String key) {
        // Emits key each time that preference changes; changes to other keys are filtered out.
        return fromSharedPreferencesChanges(prefs).filter(changed -> isSameKey(key, changed));
    }

    static Boolean isSameKey(String key, String changed) {
        // Compared from the key's side: clearing the preferences reports a null changed key.
        return key.equals(changed);
    }

    public static rx.Observable<Bitmap> loadImage(final Context context, final String uri) {
        // Picasso's get() blocks, so it runs on the io scheduler; each subscription emits one
        // bitmap and completes.
        return async(() -> loadBitmap(context, uri), rx.schedulers.Schedulers.io());
    }

    static Bitmap loadBitmap(Context context, String uri) {
        try {
            return com.squareup.picasso.Picasso.with(context).load(uri).get();
        } catch (Exception e) {
            // Wrapping the checked exception lets it leave the Func0; defer inside async then
            // reports it as onError.
            throw new RuntimeException(e);
        }
    }

    public static rx.Observable<Bitmap> loadImageBitmapObservable(final Context context, final Uri uri) {
        // Callback-based variant: the bitmap arrives through a Picasso Target instead of a
        // blocking get, and the stream does not complete on its own.
        return rx.Observable.create(subscriber -> loadBitmapInto(context, uri, subscriber));
    }

    static void loadBitmapInto(Context context, Uri uri, rx.Subscriber<? super Bitmap> subscriber) {
        // The cancel action below captures target, which keeps it strongly reachable for as long
        // as the subscription lives.
        SubscriberTarget target = new SubscriberTarget(subscriber);
        // Registered before the load starts, so unsubscribing cancels a request still in flight.
        subscriber.add(rx.subscriptions.Subscriptions.create(() -> cancelImageRequest(context, target)));
        com.squareup.picasso.Picasso.with(context).load(uri).into(target);
    }

    static void cancelImageRequest(Context context, com.squareup.picasso.Target target) {
        com.squareup.picasso.Picasso.with(context).cancelRequest(target);
    }

    /**
     * Forwards Picasso results to one subscriber as onNext or onError; it never calls onCompleted.
     */
    public static class SubscriberTarget implements com.squareup.picasso.Target {

        private final rx.Subscriber<? super Bitmap> subscriber;

        SubscriberTarget(rx.Subscriber<? super Bitmap> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(bitmap);
            }
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            if (!subscriber.isUnsubscribed()) {
                // The error drawable is discarded and a generic RuntimeException is sent instead.
                subscriber.onError(new RuntimeException("Image loading error"));
            }
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    }

    static Boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Unboxes its argument, so a null Boolean throws NullPointerException.
     */
    public static final rx.functions.Func1<Boolean, Boolean> not = aBoolean -> !aBoolean;

    public static <T> rx.functions.Func1<List<T>, List<T>> emptyIfNull() {
        // For use in map: turns a null list into an immutable empty one.
        return list -> orEmpty(list);
    }

    public static rx.Observable<okhttp3.Response> fromOkCall(okhttp3.Call call) {
        // enqueue is asynchronous, so subscribeOn only moves the enqueue onto io; results arrive
        // on OkHttp's own callback thread. An OkHttp Call can run only once, so a second
        // subscription to this observable fails.
        return rx.Observable.<okhttp3.Response>create(subscriber -> enqueueCall(call, subscriber)).subscribeOn(rx.schedulers.Schedulers.io());
    }

    static void enqueueCall(final okhttp3.Call call, final rx.Subscriber<? super okhttp3.Response> subscriber) {
        // Unsubscribing cancels the call.
        subscriber.add(rx.subscriptions.BooleanSubscription.create(call::cancel));
        call.enqueue(new okhttp3.Callback() {
            @Override public void onFailure(okhttp3.Call call, IOException e) {
                // After a cancel caused by unsubscription OkHttp may still report a failure; this
                // check suppresses it.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(e);
                }
            }

            @Override public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                // An exception thrown by a downstream onNext is caught here and sent as onError.
                // The response is passed on unclosed, so the consumer owns it and must close its
                // body.
                try {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(response);
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onCompleted();
                        }
                    }
                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        });
    }

    public static <T> rx.Observable.Operator<T, T> doOnUnsubscribe(rx.functions.Action0 action) {
        // Returns the same subscriber, so events pass through untouched and only the unsubscribe
        // hook is added.
        return subscriber -> withUnsubscribeAction(action, subscriber);
    }

    static rx.Subscriber withUnsubscribeAction(rx.functions.Action0 action, rx.Subscriber subscriber) {
        // The action runs once, when the downstream subscriber is unsubscribed.
        subscriber.add(rx.subscriptions.Subscriptions.create(action));
        return subscriber;
    }


    public static <T> rx.Observable.Operator<T, T> mapError(rx.functions.Func1<Throwable, Throwable> mapper) {
        // Only onError is changed; onNext and onCompleted are forwarded as they are.
        return subscriber -> mapErrorSubscriber(mapper, subscriber);
    }

    static rx.Subscriber mapErrorSubscriber(final rx.functions.Func1<Throwable, Throwable> mapper, final rx.Subscriber subscriber) {
        // Passing subscriber to the constructor shares its subscription list, so unsubscription
        // reaches both sides.
        return new rx.Subscriber(subscriber) {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    subscriber.onError(mapper.call(throwable));
                } catch (Throwable e2) {
                    // If the mapper throws, both errors are kept: the mapper's failure first, then
                    // the original.
                    subscriber.onError(new rx.exceptions.CompositeException("can not map exception", Arrays.asList(e2, throwable)));
                }
            }

            @Override
            public void onNext(Object o) {
                subscriber.onNext(o);
            }
        };
    }

    public static <T> rx.Observable<T> explainErrors(final rx.Observable<T> observable) {
        // Every error is replaced: a JsonRpcException becomes an ExplainedException built from the
        // RPC error's message and the original, anything else a RuntimeException wrapping the
        // original.
        return observable.lift(mapError(throwable -> explainError(throwable)));
    }

    static Throwable explainError(Throwable throwable) {
        if (throwable instanceof JsonRpcException) {
            String message = ((JsonRpcException)throwable).mRpcError.message;
            throwable = new ExplainedException(message, throwable);
        } else {
            throwable = new RuntimeException(throwable);
        }
        return throwable;
    }

    public static rx.Observer<Object> nop() {
        // Discards every event, errors included.
        return new rx.Observer<Object>() {

            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
            }

            @Override public void onNext(Object o) {
            }
        };
    }

    public static <T> rx.Observable<T> async(rx.functions.Func0<T> callable, rx.Scheduler scheduler) {
        // defer makes callable run once per subscription rather than when async is called, and
        // subscribeOn moves that call onto scheduler; an exception it throws is delivered as
        // onError.
        return rx.Observable.<T>defer(() -> callAsync(callable)).subscribeOn(scheduler);
    }

    static rx.Observable callAsync(rx.functions.Func0 callable) {
        // Emits the single result, null included, then completes.
        return rx.Observable.just(callable.call());
    }

    public static <T> rx.Observable<T> async(rx.functions.Func0<T> callable) {
        // Defaults to the computation scheduler; blocking work in this class passes io instead.
        return async(callable, rx.schedulers.Schedulers.computation());
    }

    public static <T extends SearchableItem>
    rx.Observable<rx.Observable<T>> search(rx.Observable<String> query, rx.Observable<rx.Observable<T>> items) {
        // combineLatest emits once both inputs have a value and again whenever either changes,
        // re-filtering the latest item stream; distinctUntilChanged skips repeats of the same
        // query. The filter runs only when an emitted inner observable is subscribed.
        return rx.Observable.combineLatest(query.distinctUntilChanged(), items, (currentQuery, currentItems) -> applyQueryFilter(currentQuery, currentItems));
    }

    static <T extends SearchableItem> rx.Observable<T> applyQueryFilter(final String query, rx.Observable<T> items) {
        // A null query leaves items unfiltered.
        return query != null ? items.filter(item -> matchesQuery(query, item)) : items;
    }

    static Boolean matchesQuery(String query, SearchableItem s) {
        return Utils.match(query, s);
    }

    static File writeTempFile(Context context, byte[] binary) {
        // Any failure, from creating the file to writing it, is rethrown unchecked so async
        // delivers it as onError.
        try {
            File file = Utils.cretateTmpFile(context);
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
            okio.ByteString.of(binary).write(os);
            os.close();
            return file;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static rx.Observable<File> saveTempFile(final byte [] bytes, final android.content.Context context) {
        // Writes on the io scheduler and emits the file once written.
        return async(() -> writeTempFile(context, bytes), rx.schedulers.Schedulers.io());
    }

    public static <T> rx.Observable.Operator<T, T> explainRpcErrors(String... messages) {
        // Applied with lift like mapError; errors other than JsonRpcException pass through
        // unchanged.
        return mapError(throwable -> explainRpcError(messages, throwable));
    }

    // messages are pairs of (text to look for, explanation); an odd last entry is the fallback explanation
    static Throwable explainRpcError(String[] messages, Throwable throwable) {
        if (throwable instanceof JsonRpcException) {
            String message = ((JsonRpcException)throwable).mRpcError.message;
            // Pairs are checked in order and the first match wins. E.g. {"timeout", "Try later",
            // "Failed"}: the loop checks only i = 0; an RPC message containing "timeout" gives
            // "Try later", any other gives the fallback "Failed".
            for (int i = 0; i < messages.length - 1; i += 2) {
                String str = messages[i];
                String explanation = messages[i + 1];
                if (message.contains(str)) {
                    throwable = new ExplainedException(explanation, throwable);
                    return throwable;
                }
            }
            // With an even count and no match, the JsonRpcException is returned unchanged.
            if (messages.length % 2 == 1) {
                throwable = new ExplainedException(messages[messages.length - 1], throwable);
            }
        }
        return throwable;
    }

    public static rx.Observable<Intent> fromLocalBroadcast(final Context context, final IntentFilter filter) {
        // Emits every matching local broadcast and never completes; the receiver is unregistered
        // when the subscriber unsubscribes.
        return rx.Observable.create(subscriber -> subscribeToLocalBroadcast(context, filter, subscriber));
    }

    static void subscribeToLocalBroadcast(final Context context, final IntentFilter filter, final rx.Subscriber<? super Intent> subscriber) {
        final android.support.v4.content.LocalBroadcastManager lbm = android.support.v4.content.LocalBroadcastManager.getInstance(context);
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                subscriber.onNext(intent);
            }
        };
        subscriber.add(rx.subscriptions.Subscriptions.create(() -> unregisterReceiver(lbm, receiver)));
        lbm.registerReceiver(receiver, filter);
    }

    static void unregisterReceiver(android.support.v4.content.LocalBroadcastManager lbm, BroadcastReceiver receiver) {
        lbm.unregisterReceiver(receiver);
    }

    public static rx.Observable<String> fromSharedPreferencesChanges(final SharedPreferences prefs) {
        // Emits the key of every change to prefs and never completes.
        return rx.Observable.create(subscriber -> subscribeToPreferenceChanges(prefs, subscriber));
    }

    static void subscribeToPreferenceChanges(SharedPreferences prefs, rx.Subscriber<? super String> subscriber) {
        final SharedPreferences.OnSharedPreferenceChangeListener listener =
                (sharedPreferences, key) -> onPreferenceChanged(subscriber, sharedPreferences, key);
        // The unregister action captures listener, keeping it strongly reachable while subscribed.
        subscriber.add(rx.subscriptions.Subscriptions.create(() -> unregisterPreferenceListener(prefs, listener)));
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    static void onPreferenceChanged(rx.Subscriber<? super String> subscriber, SharedPreferences sharedPreferences, String key) {
        subscriber.onNext(key);
    }

    static void unregisterPreferenceListener(SharedPreferences prefs, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    static <T> rx.Observable<List<T>> callItems(rx.functions.Func0<rx.Observable<T>> itemsProducer, Object ignored) {
        // The second argument is ignored; each call re-runs itemsProducer and collects its items
        // into one list.
        return itemsProducer.call().toList();
    }

    public static <T> rx.Observable<T> visibleScrollableItems(rx.Observable<?> scrolls,
                                                       rx.functions.Func0<rx.Observable<T>> allItemsProducer) {
        // Each scroll re-reads every item into a list; distinctUntilChanged drops a list equal to
        // the previous one, and publish shares that single upstream between the pairing and the
        // cancel checks in delayedNewItems.
        return scrolls.flatMap(scroll -> callItems(allItemsProducer, scroll))
                .distinctUntilChanged()
                .publish(visibles -> delayedNewItems(visibles))
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }

    // emits items that became visible and stayed visible for the delay
    static <T> rx.Observable<T> delayedNewItems(rx.Observable<List<T>> visibles) {
        // buffer(2, 1) gives overlapping pairs of consecutive lists, [L0, L1], [L1, L2], and the
        // filter drops the size-one window emitted at completion, so the first list only serves as
        // a baseline. E.g. L0 = [a, b], L1 = [b, c] yields c.
        return visibles.buffer(2, 1)
                .filter(pair -> pair.size() == 2)
                .flatMapIterable(pair -> subtractPrevious(pair))
                .flatMap(item -> delayedItemFilter(visibles, item));
    }

    static <T> Iterable<T> subtractPrevious(List<List<T>> pair) {
        List<T> previousVisibles = pair.get(0);
        List<T> visibles = pair.get(1);
        List<T> newItems = new ArrayList<>(visibles);
        // removeAll drops every element equal to one in the previous list, duplicates included.
        newItems.removeAll(previousVisibles);
        return newItems;
    }

    static <T> rx.Observable<T> delayedItemFilter(final rx.Observable<List<T>> visibles, final T o) {
        // The item is emitted after 3 seconds, timed on delay's default computation scheduler,
        // unless a later list without it arrives first, which ends this inner stream without
        // emitting.
        return rx.Observable.just(o).delay(3L, TimeUnit.SECONDS).takeUntil(visibles.filter(visiblesList -> notContained(o, visiblesList)));
    }

    static Boolean notContained(Object o, List visiblesList) {
        return !visiblesList.contains(o);
    }

    public static rx.Observable<Integer> visibilityObservable(final View view) {
        // Emits the view's visibility on every global layout pass, repeating unchanged values, and
        // never completes; nothing is emitted before the first layout.
        return rx.Observable.create(subscriber -> subscribeToVisibility(view, subscriber));
    }

    static void emitVisibility(rx.Subscriber<? super Integer> subscriber, View view) {
        subscriber.onNext(Integer.valueOf(view.getVisibility()));
    }

    static void subscribeToVisibility(final View v, final rx.Subscriber<? super Integer> subscriber) {
        final ViewTreeObserver.OnGlobalLayoutListener listener = () -> emitVisibility(subscriber, v);
        subscriber.add(rx.subscriptions.Subscriptions.create(() -> removeLayoutListener(v, listener)));
        v.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    static void removeLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    // Bodies the unused helper classes of this package run; each is the named method above.
    static Bitmap _lambda$loadImage$1(Context context, String uri) {
        return loadBitmap(context, uri);
    }

    /**
     * Same cancel action that loadBitmapInto registers.
     */
    static void _lambda$null$2(Context context, com.squareup.picasso.Target target) {
        cancelImageRequest(context, target);
    }

    static void _lambda$loadImageBitmapObservable$3(Context context, Uri uri, rx.Subscriber<? super Bitmap> subscriber) {
        loadBitmapInto(context, uri, subscriber);
    }

    static Throwable _lambda$explainErrors$12(Throwable throwable) {
        return explainError(throwable);
    }

    static rx.Observable _lambda$async$13(rx.functions.Func0 callable) {
        return callAsync(callable);
    }

    static rx.Subscriber _lambda$mapError$14(rx.functions.Func1 mapper, rx.Subscriber subscriber) {
        return mapErrorSubscriber(mapper, subscriber);
    }

    static Boolean _lambda$null$15(String query, SearchableItem item) {
        return matchesQuery(query, item);
    }

    // The lists of items whose items match the query; a null query keeps them all.
    static rx.Observable<List<SearchableItem>> _lambda$search$16(String query, rx.Observable<List<SearchableItem>> items) {
        // Unlike search, this works on lists: each list is re-streamed, filtered and collected
        // back, so every input list yields exactly one output list.
        return items.flatMap(list -> applyQueryFilter(query, rx.Observable.from(list)).toList());
    }

    static File _lambda$saveTempFile$17(Context context, byte[] bytes) {
        return writeTempFile(context, bytes);
    }

    static Throwable _lambda$explainRpcErrors$18(String[] messages, Throwable throwable) {
        return explainRpcError(messages, throwable);
    }

    static void _lambda$null$19(android.support.v4.content.LocalBroadcastManager lbm, BroadcastReceiver receiver) {
        unregisterReceiver(lbm, receiver);
    }

    static void _lambda$fromLocalBroadcast$20(Context context, IntentFilter filter, rx.Subscriber<? super Intent> subscriber) {
        subscribeToLocalBroadcast(context, filter, subscriber);
    }

    static void _lambda$null$21(rx.Subscriber subscriber, SharedPreferences sharedPreferences, String key) {
        onPreferenceChanged(subscriber, sharedPreferences, key);
    }

    static void _lambda$null$22(SharedPreferences prefs, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        unregisterPreferenceListener(prefs, listener);
    }

    static void _lambda$fromSharedPreferencesChanges$23(SharedPreferences prefs, rx.Subscriber<? super String> subscriber) {
        subscribeToPreferenceChanges(prefs, subscriber);
    }

    static rx.Observable _lambda$visibleScrollableItems$24(rx.functions.Func0 itemsProducer, Object scroll) {
        // scroll is passed on only to be ignored by callItems.
        return callItems(itemsProducer, scroll);
    }

    static List _lambda$null$25(List pair) {
        // The cast holds because subtractPrevious returns an ArrayList.
        return (List) subtractPrevious(pair);
    }

    static Boolean _lambda$null$26(Object item, List visiblesList) {
        return notContained(item, visiblesList);
    }

    static rx.Observable _lambda$null$27(rx.Observable visibles, Object item) {
        return delayedItemFilter(visibles, item);
    }

    static rx.Observable _lambda$visibleScrollableItems$28(rx.Observable visibles) {
        return delayedNewItems(visibles);
    }

    static void _lambda$null$29(rx.Subscriber subscriber, View view) {
        emitVisibility(subscriber, view);
    }

    static void _lambda$null$30(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        removeLayoutListener(view, listener);
    }

    static void _lambda$visibilityObservable$31(View view, rx.Subscriber subscriber) {
        subscribeToVisibility(view, subscriber);
    }

    static Object passThrough(Object value) {
        return value;
    }

    // A null counts as false.
    static Boolean unwrapBoolean(Boolean value) {
        return value != null && value;
    }

    static <T> List<T> listOrEmpty(List<T> list) {
        return orEmpty(list);
    }

    static Boolean mapSharedPrefUpdate(String key, String changed) {
        // Same key comparison as isSameKey, so key must not be null.
        return isSameKey(key, changed);
    }

    static rx.Subscriber doOnUnsubscribeOperator(rx.functions.Action0 action, rx.Subscriber subscriber) {
        return withUnsubscribeAction(action, subscriber);
    }

    static void fromOkCallOnSubscribe(okhttp3.Call call, rx.Subscriber subscriber) {
        enqueueCall(call, subscriber);
    }

    static void loadAllFromLastRevOnSubscribe(String rev, rx.functions.Func1 loadFunc, rx.functions.Func1 keyFunc,
                                              Comparator comparator, rx.Subscriber subscriber) {
        // Forwards to subscribeLoadAll, which starts loading at rev.
        subscribeLoadAll(rev, loadFunc, keyFunc, comparator, subscriber);
    }

    static void onNestedChunk(rx.Subscriber subscriber, rx.functions.Func1 keyFunc, Comparator comparator,
                              rx.functions.Func1 loadFunc, List chunk) {
        onChunk(subscriber, keyFunc, comparator, loadFunc, chunk);
    }

    static void onNestedChunksError(rx.Subscriber subscriber, Throwable throwable) {
        // A load error ends the whole chunked stream.
        onChunkError(subscriber, throwable);
    }
}
