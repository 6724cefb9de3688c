/*
 * Gathers every upstream item into an insertion-ordered set and, once upstream completes, copies
 * it into a HashSet that a SingleDelayedProducer emits as one value after the child requests it.
 * Each call builds its own subscriber and set, so the one shared instance from the lazy holder
 * carries no state between subscriptions.
 */
package com.brivivel.android.app.utils.rx;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

//converts Observable<T> to Observable<Set<T>>
public final class OperatorToObservableSet<T> implements rx.Observable.Operator<Set<T>, T> {

    //for lazy holder
    public static <T> OperatorToObservableSet<T> instance() {
        // Erasure makes this cast unchecked; it holds because the operator keeps no state typed by
        // T.
        return (OperatorToObservableSet<T>) InstanceHolder.instance;
    }

    private OperatorToObservableSet() {
    }

    @Override
    public rx.Subscriber<? super T> call(final rx.Subscriber<? super Set<T>> child) {
        final rx.internal.producers.SingleDelayedProducer<Set<T>> producer = new rx.internal.producers.SingleDelayedProducer<>(child);
        rx.Subscriber<T> parent = new rx.Subscriber<T>() {
            boolean done = false;
            Set<T> items = new LinkedHashSet<T>();

            @Override
            public void onStart() {
                // request an unbounded amount
                request(Long.MAX_VALUE);
            }

            @Override
            public void onCompleted() {
                if (!done) {
                    done = true;
                    HashSet<T> value = null;
                    try {
                        value = new HashSet<T>(items);
                    } catch (Throwable t) {
                        onError(t);
                        return;
                    }
                    items = null;
                    producer.setValue(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onNext(T t) {
                // Duplicates collapse by equals and hashCode; items arriving after completion are
                // dropped.
                if (!done) {
                    items.add(t);
                }
            }
        };
        // Unsubscribing downstream now also unsubscribes from upstream.
        child.add(parent);
        child.setProducer(producer);
        return parent;
    }

    private static final class InstanceHolder {
        static final OperatorToObservableSet<Object> instance = new OperatorToObservableSet<>();
    }
}
