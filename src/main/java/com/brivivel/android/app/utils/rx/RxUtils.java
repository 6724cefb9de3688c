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

    /**
     * A null iterable becomes an empty stream instead of failing.
     */
    public static <T> rx.b_2<T> safeFrom(Iterable<T> iterable) {
        return iterable == null ? rx.b_2.<T>b() : rx.b_2.a(iterable);
    }

    public static rx.c.e_2<Object, Boolean> notNull = o -> isNotNull(o);

    public static rx.b_2<String> saveSocialMetadata(SocialPerson person, int socialNetworkId, SocialProvider provider,
                                                    ObjectMapper mapper) {
        Map<String, Object> metadata = new HashMap<>();
        // Metadata is stored under a per-network key such as NAME_metadata; a null key produces an
        // error stream instead.
        String key = Utils.getBrivivelSocialNetworkById(socialNetworkId).name() + "_metadata";
        metadata.put("accountID", person.a);
        metadata.put("first_name", person.b);
        metadata.put("last_name", person.c);
        metadata.put("token", person.i);
        metadata.put("tokenHost", person.j);
        metadata.put("refreshToken", person.k);
        String nickname = person.h;
        // Without a nickname the display name falls back to first and last name joined by a space.
        metadata.put("nickname", TextUtils.isEmpty(nickname) ? person.b + " " + person.c : nickname);
        if (socialNetworkId == 2) {
            metadata.put("profileURL", person.g);
        }
        rx.b_2 result;
        if (key != null) {
            try {
                result = provider.profileSettings(key, mapper.writeValueAsString(metadata));
            } catch (JsonProcessingException e) {
                result = rx.b_2.b(e);
            }
        } else {
            result = rx.b_2.b("Not ok");
        }
        return result;
    }

    static <T> List<T> orEmpty(final List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    // loads chunks one after another, using the key of the greatest item of a chunk as the next revision
    public static <T> rx.b_2<T> loadAllfromLastRev(final String Rev,
                                                   final rx.c.e_2<String, rx.b_2<List<T>>> loadFunc,
                                                   final rx.c.e_2<T, String> keyFunc) {
        final Comparator<T> comparator = Utils.compareBy(keyFunc::call);
        // Each chunk is emitted as its own inner observable and flattened here into a single
        // stream of items.
        return rx.b_2.a(rx.b_2.<rx.b_2<T>>a(subscriber -> subscribeLoadAll(Rev, loadFunc, keyFunc, comparator, subscriber)));
    }

    static <T> void subscribeLoadAll(final String Rev,
                                     final rx.c.e_2<String, rx.b_2<List<T>>> loadFunc,
                                     final rx.c.e_2<T, String> keyFunc,
                                     final Comparator<T> comparator,
                                     final rx.f_2<? super rx.b_2<T>> subscriber) {
        subscribeToNestedChunks(Rev, loadFunc, keyFunc, comparator, subscriber);
    }

    private static <T> void subscribeToNestedChunks(final String Rev,
                                                    final rx.c.e_2<String, rx.b_2<List<T>>> loadFunc,
                                                    final rx.c.e_2<T, String> keyFunc,
                                                    final Comparator<T> comparator,
                                                    final rx.f_2<? super rx.b_2<T>> subscriber) {
        subscriber.a(loadFunc.call(Rev).a(chunk -> onChunk(subscriber, keyFunc, comparator, loadFunc, chunk),
                throwable -> onChunkError(subscriber, throwable)));
    }

    static <T> void onChunk(rx.f_2<? super rx.b_2<T>> subscriber,
                            rx.c.e_2<T, String> keyFunc,
                            Comparator<T> comparator,
                            rx.c.e_2<String, rx.b_2<List<T>>> loadFunc,
                            List<T> chunk) {
        // An empty chunk is the only end signal; a loader that never returns an empty list keeps
        // this chain requesting forever.
        if (chunk.size() == 0) {
            subscriber.a_();
        } else {
            subscriber.a(rx.b_2.a(chunk));
            // Stop recursing once the subscriber has unsubscribed, so no further loads are issued.
            if (!subscriber.a()) {
                // Each next load starts only after the previous chunk arrived, so chunks stay in
                // order; the next revision is the key of the chunk's greatest item, e.g. keys
                // "a","c","b" give "c".
                subscribeToNestedChunks(keyFunc.call(Collections.max(chunk, comparator)), loadFunc, keyFunc, comparator, subscriber);
            }
        }
    }

    static void onChunkError(rx.f_2<?> subscriber, Throwable throwable) {
        subscriber.a(throwable);
    }

    @Deprecated
    public static <T, R> List<R> traverse(List<T> listToTraverse, rx.c.e_2<rx.b_2<T>, rx.b_2<R>> mapFunc) {
        // Blocks the calling thread until the mapped stream completes, then returns its items as a
        // list.
        return (List<R>) mapFunc.call(rx.b_2.a(listToTraverse == null ? Collections.<T>emptyList() : listToTraverse))
                .t()
                .s()
                .b();
    }

    public static rx.b_2<String> getSharedPrefUpdateObservable(SharedPreferences prefs, String key) {
        return fromSharedPreferencesChanges(prefs).e(changed -> isSameKey(key, changed));
    }

    static Boolean isSameKey(String key, String changed) {
        // Calling equals on the changed key makes a null key from the change callback throw here.
        return changed.equals(key);
    }

    public static rx.b_2<Bitmap> loadImage(final Context context, final String uri) {
        return async(() -> loadBitmap(context, uri), rx.g.d_2.c());
    }

    static Bitmap loadBitmap(Context context, String uri) {
        try {
            // This fetch blocks, so callers run it on the IO scheduler through loadImage.
            return com.e.b.u.a(context).a(uri).g();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static rx.b_2<Bitmap> loadImageBitmapObservable(final Context context, final Uri uri) {
        return rx.b_2.a(subscriber -> loadBitmapInto(context, uri, subscriber));
    }

    static void loadBitmapInto(Context context, Uri uri, rx.f_2<? super Bitmap> subscriber) {
        SubscriberTarget target = new SubscriberTarget(subscriber);
        // The cancel action is registered before the request starts so an unsubscribe at any point
        // releases the target.
        subscriber.a(rx.i.e_2.a(() -> cancelImageRequest(context, target)));
        com.e.b.u.a(context).a(uri).a(target);
    }

    static void cancelImageRequest(Context context, com.e.b.ad target) {
        com.e.b.u.a(context).a(target);
    }

    /**
     * The subscriber is never completed here, so this stream emits at most one bitmap or error and
     * stays open.
     */
    public static class SubscriberTarget implements com.e.b.ad {

        private final rx.f_2<? super Bitmap> subscriber;

        SubscriberTarget(rx.f_2<? super Bitmap> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, com.e.b.u.d_2 from) {
            // Loader callbacks may arrive after unsubscribe; emitting then is skipped.
            if (!subscriber.a()) {
                subscriber.a(bitmap);
            }
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            if (!subscriber.a()) {
                subscriber.a(new RuntimeException("Image loading error"));
            }
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    }

    static Boolean isNotNull(Object o) {
        return o != null;
    }

    public static final rx.c.e_2<Boolean, Boolean> not = aBoolean -> !aBoolean;

    public static <T> rx.c.e_2<List<T>, List<T>> emptyIfNull() {
        return list -> orEmpty(list);
    }

    public static rx.b_2<e.z> fromOkCall(e.e_2 call) {
        // Subscription happens on the IO scheduler, though enqueue already runs the call off this
        // thread.
        return rx.b_2.<e.z>a(subscriber -> enqueueCall(call, subscriber)).c(rx.g.d_2.c());
    }

    static void enqueueCall(final e.e_2 call, final rx.f_2<? super e.z> subscriber) {
        // Unsubscribing cancels the HTTP call; the callbacks below also check state because a
        // cancelled call may still report back.
        subscriber.a(rx.i.a_2.a(call::cancel));
        call.a(new e.f_2() {
            @Override public void a(e.e_2 call, IOException e) {
                if (!subscriber.a()) {
                    subscriber.a(e);
                }
            }

            @Override public void a(e.e_2 call, e.z response) {
                try {
                    if (!subscriber.a()) {
                        subscriber.a(response);
                        if (!subscriber.a()) {
                            subscriber.a_();
                        }
                    }
                } catch (Exception e) {
                    if (!subscriber.a()) {
                        subscriber.a(e);
                    }
                }
            }
        });
    }

    public static <T> rx.b_2.e_2<T, T> doOnUnsubscribe(rx.c.a_2 action) {
        return subscriber -> withUnsubscribeAction(action, subscriber);
    }

    static rx.f_2 withUnsubscribeAction(rx.c.a_2 action, rx.f_2 subscriber) {
        subscriber.a(rx.i.e_2.a(action));
        return subscriber;
    }


    public static <T> rx.b_2.e_2<T, T> mapError(rx.c.e_2<Throwable, Throwable> mapper) {
        return subscriber -> mapErrorSubscriber(mapper, subscriber);
    }

    static rx.f_2 mapErrorSubscriber(final rx.c.e_2<Throwable, Throwable> mapper, final rx.f_2 subscriber) {
        return new rx.f_2(subscriber) {
            @Override
            public void a_() {
                subscriber.a_();
            }

            @Override
            public void a(Throwable throwable) {
                try {
                    subscriber.a(mapper.call(throwable));
                } catch (Throwable e2) {
                    // If the mapper itself throws, both the mapper failure and the original error
                    // are reported together.
                    subscriber.a(new rx.b.a_2("can not map exception", Arrays.asList(e2, throwable)));
                }
            }

            @Override
            public void a(Object o) {
                subscriber.a(o);
            }
        };
    }

    public static <T> rx.b_2<T> explainErrors(final rx.b_2<T> observable) {
        return observable.a(mapError(throwable -> explainError(throwable)));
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

    public static rx.c_2<Object> nop() {
        return new rx.c_2<Object>() {

            @Override public void a_() {
            }

            @Override public void a(Throwable e) {
            }

            @Override public void a(Object o) {
            }
        };
    }

    public static <T> rx.b_2<T> async(rx.c.d_2<T> callable, rx.e_2 scheduler) {
        // Deferring the call runs it on the given scheduler at each subscription, not at build
        // time.
        return rx.b_2.<T>a(() -> callAsync(callable)).b(scheduler);
    }

    static rx.b_2 callAsync(rx.c.d_2 callable) {
        return rx.b_2.b(callable.call());
    }

    public static <T> rx.b_2<T> async(rx.c.d_2<T> callable) {
        return async(callable, rx.g.d_2.b());
    }

    public static <T extends SearchableItem>
    rx.b_2<rx.b_2<T>> search(rx.b_2<String> query, rx.b_2<rx.b_2<T>> items) {
        // Each new query is paired with the latest item stream; a null query lets all items
        // through. Queries are de-duplicated first so repeats do not re-filter.
        return rx.b_2.a(query.h(), items, (currentQuery, currentItems) -> applyQueryFilter(currentQuery, currentItems));
    }

    static <T extends SearchableItem> rx.b_2<T> applyQueryFilter(final String query, rx.b_2<T> items) {
        return query != null ? items.e(item -> matchesQuery(query, item)) : items;
    }

    static Boolean matchesQuery(String query, SearchableItem s) {
        return Utils.match(query, s);
    }

    static File writeTempFile(Context context, byte[] binary) {
        try {
            File file = Utils.cretateTmpFile(context);
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
            // The stream is closed only on success; an exception is rethrown unchecked so the
            // async wrapper reports it as an error.
            f.f_2.a(binary).a(os);
            os.close();
            return file;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static rx.b_2<File> saveTempFile(final byte [] bytes, final android.content.Context context) {
        return async(() -> writeTempFile(context, bytes), rx.g.d_2.c());
    }

    public static <T> rx.b_2.e_2<T, T> explainRpcErrors(String... messages) {
        return mapError(throwable -> explainRpcError(messages, throwable));
    }

    // messages are pairs of (text to look for, explanation); an odd last entry is the fallback explanation
    static Throwable explainRpcError(String[] messages, Throwable throwable) {
        if (throwable instanceof JsonRpcException) {
            String message = ((JsonRpcException)throwable).mRpcError.message;
            // The loop bound skips a trailing unpaired entry, which is then used only as the
            // fallback below.
            for (int i = 0; i < messages.length - 1; i += 2) {
                String str = messages[i];
                String explanation = messages[i + 1];
                // The first matching pair wins, so more specific texts should come earlier.
                if (message.contains(str)) {
                    throwable = new ExplainedException(explanation, throwable);
                    return throwable;
                }
            }
            if (messages.length % 2 == 1) {
                throwable = new ExplainedException(messages[messages.length - 1], throwable);
            }
        }
        return throwable;
    }

    public static rx.b_2<Intent> fromLocalBroadcast(final Context context, final IntentFilter filter) {
        return rx.b_2.a(subscriber -> subscribeToLocalBroadcast(context, filter, subscriber));
    }

    static void subscribeToLocalBroadcast(final Context context, final IntentFilter filter, final rx.f_2<? super Intent> subscriber) {
        final android.support.v4.b.k lbm = android.support.v4.b.k.a(context);
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                subscriber.a(intent);
            }
        };
        // The receiver is registered after the unsubscribe hook so that an early unsubscribe still
        // leads to unregistering.
        subscriber.a(rx.i.e_2.a(() -> unregisterReceiver(lbm, receiver)));
        lbm.a(receiver, filter);
    }

    static void unregisterReceiver(android.support.v4.b.k lbm, BroadcastReceiver receiver) {
        lbm.a(receiver);
    }

    public static rx.b_2<String> fromSharedPreferencesChanges(final SharedPreferences prefs) {
        return rx.b_2.a(subscriber -> subscribeToPreferenceChanges(prefs, subscriber));
    }

    static void subscribeToPreferenceChanges(SharedPreferences prefs, rx.f_2<? super String> subscriber) {
        final SharedPreferences.OnSharedPreferenceChangeListener listener =
                (sharedPreferences, key) -> onPreferenceChanged(subscriber, sharedPreferences, key);
        // The listener is kept in a variable because unregistering needs the same instance.
        subscriber.a(rx.i.e_2.a(() -> unregisterPreferenceListener(prefs, listener)));
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    static void onPreferenceChanged(rx.f_2<? super String> subscriber, SharedPreferences sharedPreferences, String key) {
        subscriber.a(key);
    }

    static void unregisterPreferenceListener(SharedPreferences prefs, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    static <T> rx.b_2<List<T>> callItems(rx.c.d_2<rx.b_2<T>> itemsProducer, Object ignored) {
        return itemsProducer.call().t();
    }

    public static <T> rx.b_2<T> visibleScrollableItems(rx.b_2<?> scrolls,
                                                       rx.c.d_2<rx.b_2<T>> allItemsProducer) {
        // Each scroll re-reads the full visible list; duplicates are suppressed before diffing,
        // and the result is observed on the main thread.
        return scrolls.g(scroll -> callItems(allItemsProducer, scroll))
                .h()
                .m(visibles -> delayedNewItems(visibles))
                .b(rx.g.d_2.b());
    }

    // emits items that became visible and stayed visible for the delay
    static <T> rx.b_2<T> delayedNewItems(rx.b_2<List<T>> visibles) {
        // Pairs of consecutive visible lists, e.g. [A,B] then [B,C], yield C as newly visible.
        return visibles.b(2, 1)
                .h(pair -> subtractPrevious(pair))
                .g(item -> delayedItemFilter(visibles, item));
    }

    static <T> Iterable<T> subtractPrevious(List<List<T>> pair) {
        List<T> previousVisibles = pair.get(0);
        List<T> visibles = pair.get(1);
        List<T> newItems = new ArrayList<>(visibles);
        newItems.removeAll(previousVisibles);
        return newItems;
    }

    static <T> rx.b_2<T> delayedItemFilter(final rx.b_2<List<T>> visibles, final T o) {
        // An item is emitted 3 seconds after appearing, unless some later visible list no longer
        // contains it, in which case it is dropped.
        return rx.b_2.b(o).d(3L, TimeUnit.SECONDS).j(visibles.e(visiblesList -> notContained(o, visiblesList)));
    }

    static Boolean notContained(Object o, List visiblesList) {
        return !visiblesList.contains(o);
    }

    public static rx.b_2<Integer> visibilityObservable(final View view) {
        return rx.b_2.a(subscriber -> subscribeToVisibility(view, subscriber));
    }

    static void emitVisibility(rx.f_2<? super Integer> subscriber, View view) {
        subscriber.a(Integer.valueOf(view.getVisibility()));
    }

    static void subscribeToVisibility(final View v, final rx.f_2<? super Integer> subscriber) {
        final ViewTreeObserver.OnGlobalLayoutListener listener = () -> emitVisibility(subscriber, v);
        // The listener is removed through the view's current tree observer, which may differ from
        // the one it was added to.
        subscriber.a(rx.i.e_2.a(() -> removeLayoutListener(v, listener)));
        v.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    static void removeLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
