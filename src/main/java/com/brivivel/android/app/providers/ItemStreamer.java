package com.brivivel.android.app.providers;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.data.Streamable;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * This class represents strategy to get data as stream for able to load whole dataset by portions and
 * merged into single list.
 *
 * 1. Has several methods to provide or update stream
 * 2. Stream represented as {@link Observable} of list. Items are loaded by pages. Each page has own cursor
 *      and this cursor used to load next page, cursor "0" marks the last page.
 * 3. Stream is updated with {@link ItemStreamer.LoadAction} passed to method which influences to the stream request.
 * 4. Without provided {@link ItemStreamer.LoadAction} stream loads 20 items.
 * 5. {@link ItemStreamer.LoadAction#from} can be {@code null}, it means loading starts from the first page.
 *
 * @param <I> item type has unique {@link String} identifier and can be ordered by this id each of they
 * @param <T> load result prepresents items by pages each of them has {@link String} cursor attached which
 *           should give ability which page it is
 */
public final class ItemStreamer<I extends Identifiable, T extends Streamable<I>> {

    /**
     * Loads one page for a cursor. A null cursor means the first page.
     */
    private final CursorObservableFunc<I, T> mCursorFunc;

    /**
     * Queue of load actions. Each action pushed by updateFromTo is applied to the stream built in
     * getStream.
     */
    private final rx.subjects.ReplaySubject<LoadAction> actionsQueue = rx.subjects.ReplaySubject.create();
    

    /** provide stream of items applying provided count of items per page.*/
    public Observable<List<I>> getStream(final int count) {

        // A fresh stream starts from the first page. Later actions are applied on top of its
        // result rather than replacing how it is built.
        Observable<List<I>> stream = this.<I>loadAll()
                .take(count)
                .toList()
                .cache();

        return stream.concatWith(Observable.concat(
                actionsQueue.scan(stream, this::applyStreamAction)));
    }

    final Observable<List<I>> applyStreamAction(Observable<List<I>> stream, LoadAction action) {

        return stream
                .switchMap(items -> applyAction(items, action))
                .cache();
    }

    /**
     * Only queues the action. Nothing loads until a stream from getStream is subscribed.
     */
    public void updateFromTo(String from, String to, int count) {
        actionsQueue.onNext(new LoadAction(from, to, count));
    }

    public Observable<I> loadAll() {
        Observable<T> stream$ = loadFrom(null);
        return unwrapStreamables(stream$);
    }

    /**
     * Load chunks one by one, starting from the chunk of {@param from} and following the cursor
     * of each loaded chunk until it is "0".
     *
     * @param from cursor of the first chunk to load.
     * @return     stream of loaded chunks.
     */
    private Observable<T> loadFrom(String from) {
        return Observable.create(subscriber -> subscribeToChunks(from, subscriber));
    }

    // note: called on subscription to the stream created in #loadFrom
    final void subscribeToChunks(String chunkCursor, Subscriber chunkSubscriber) {
        subscribeToNestedChunks(chunkCursor, chunkSubscriber);
    }

    private void subscribeToNestedChunks(String chunkCursor, Subscriber<? super T> chunkSubscriber) {
        Observable<T> nestedChunk$ = loadChunk(chunkCursor);

        // The inner subscription is attached to the outer subscriber, so unsubscribing from the
        // outer stream also stops the page request in flight.
        chunkSubscriber.add(
                nestedChunk$
                        .subscribe(chunk -> onChunk(chunkSubscriber, chunk), error -> onChunkError(chunkSubscriber, error)));
    }

    final void onChunk(Subscriber chunkSubscriber, Streamable nextChunk) {

        // Stream next loaked chunk
        chunkSubscriber.onNext(nextChunk);

        // Follow next chunk cursor, continue loading items chunk by chunk
        String nextCursor = nextChunk.getCursor();

        // Cursor "0" is the only place the stream completes. A source that never returns "0" keeps
        // loading pages for as long as the subscriber stays subscribed.
        if ("0".equals(nextCursor)) {
            chunkSubscriber.onCompleted();
        } else if (!chunkSubscriber.isUnsubscribed()) {
            // The next page is requested only after the previous one arrives, so pages are emitted
            // strictly in cursor order. The check above stops the chain once the subscriber has
            // gone.
            subscribeToNestedChunks(nextCursor, chunkSubscriber);
        }
    }

    static void onChunkError(Subscriber chunkSubscriber, Throwable throwable) {
        chunkSubscriber.onError(throwable);
    }

    public Observable<I> loadFromTo(final String from, String to) {

        Observable<I> chunks = unwrapStreamables(loadFrom(from));

        // The upper bound filters items by id. It does not stop page loading.
        return chunks.takeWhile(item -> matchesUpTo(to, item));
    }

    static Boolean matchesUpTo(String upTo, Identifiable item) {

        // A null bound keeps every item. Ids are compared as strings, so "9" counts as greater
        // than "10".
        return upTo == null || item.getId().compareTo(upTo) >= 0;
    }

    private Observable<I> unwrapStreamables(Observable<T> stream$) {
        return stream$
                .concatMap(streamable -> Observable.from(streamable.getItems()));
    }

    protected Observable<T> loadChunk(String cursor) {
        return mCursorFunc.call(cursor);
    }

    /**
     * @param prevItems stream-wise state, current sink content.
     * @param action which explains where from which point items loading start.
     * @return list of loaded items merged with {@code prevItems}.
     */
    final Observable applyUpdate(List prevItems, LoadAction action) {

        return applyAction(prevItems, action);
    }

    public ReactivePersistenceEngine.Updatable<List<I>, LoadAction> getUpdatable() {
        return this::applyUpdate;
    }

    public Observable<List<I>> applyAction(final List<I> prevItems, LoadAction action) {

        Observable<I> newItems = null;

        // With no action, loading starts from the first page using the default size of 20 from the
        // class doc.
        if (action == null) {
            newItems = loadFromTo(null, null).take(20);
        } else {
            final Observable<I> stream$ = loadFromTo(action.from, action.to);

            // Only three shapes are recognised: an upper bound with no start and a positive count,
            // a positive count with no upper bound, and everything else. The last case, including
            // a zero or negative count, uses the default of 20.
            if (action.from == null && action.to != null && action.count > 0) {
                newItems = stream$.takeLast(action.count);
            } else if (action.to == null && action.count > 0) {
                newItems = stream$.take(action.count);
            } else {
                newItems = stream$.take(20);
            }
        }

        return newItems
                    .toList()
                    .flatMap(loadedItems -> mergeLists(prevItems, loadedItems));
    }

    public static class LoadAction {

        final String from;
        final String to;
        final int count;

        public LoadAction(String from, String to, int count) {
            this.from = from;
            this.to = to;
            this.count = count;
        }
    }




    /**
     * This function loads chunk by {@param cursor}.
     *
     * @param <T> is typical stream response type which contains in self response with
     *            stream of items and cursor for the next chunk.
     */
    public interface CursorObservableFunc<I extends Identifiable, T extends Streamable<I>>
            extends rx.functions.Func1<String, Observable<T>> {}

    static Observable mergeLists(List items, List newItems) {

        // A null previous list contributes nothing to the merge.
        final Observable prevItems$ = items == null
                ? Observable.empty()
                : Observable
                .from(items)
                .filter(RxUtils.notNull);

        // Loaded items are placed before previous ones, and the whole merge is ordered by
        // descending id.
        return Observable.concat(Observable.from(newItems), prevItems$)
                .toSortedList((left, right) -> compareIdsDesc((Identifiable) left, (Identifiable) right))
                .doOnNext(ItemsDeduplicator.create())
        ;
    }

    static Integer compareIdsDesc(Identifiable left, Identifiable right) {
        // The arguments are swapped to give descending order, so ids "b" and "a" stay as "b", "a".
        return right.getId().compareTo(left.getId());
    }


    /**
     * The constructor is protected; createStreamer is the public way to build an instance.
     */
    protected ItemStreamer(CursorObservableFunc<I, T> cursorFunc) {

        mCursorFunc = cursorFunc;
    }

    public static <I extends Identifiable, T extends Streamable<I>> ItemStreamer<I, T> createStreamer(
            CursorObservableFunc<I, T> cursorFunc) {
        return new ItemStreamer<>(cursorFunc);
    }

    // Bodies the unused helper classes of this package run; each is the named method above.
    final void loadFrom(String from, Subscriber subscriber) {
        subscribeToChunks(from, subscriber);
    }

    final void subscribeToNestedChunks(Subscriber chunkSubscriber, Streamable nextChunk) {
        onChunk(chunkSubscriber, nextChunk);
    }

    static void subscribeToNestedChunksError(Subscriber chunkSubscriber, Throwable throwable) {
        onChunkError(chunkSubscriber, throwable);
    }

    final Observable loadStream(Observable stream, LoadAction action) {
        return applyStreamAction(stream, action);
    }

    final Observable _lambda$getUpdatable$7(List prevItems, LoadAction action) {
        return applyUpdate(prevItems, action);
    }
}
