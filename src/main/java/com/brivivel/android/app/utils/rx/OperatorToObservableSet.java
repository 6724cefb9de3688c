package com.brivivel.android.app.utils.rx;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

//converts Observable<T> to Observable<Set<T>>
public final class OperatorToObservableSet<T> implements rx.b_2.e_2<Set<T>, T> {

    //for lazy holder
    public static <T> OperatorToObservableSet<T> instance() {
        return (OperatorToObservableSet<T>) InstanceHolder.instance;
    }

    private OperatorToObservableSet() {
    }

    @Override
    public rx.f_2<? super T> call(final rx.f_2<? super Set<T>> child) {
        // The producer holds the single Set until the child requests it, so the child's
        // backpressure is respected even though upstream is drained without limit.
        final rx.internal.b.b_2<Set<T>> producer = new rx.internal.b.b_2<>(child);
        rx.f_2<T> parent = new rx.f_2<T>() {
            boolean done = false;
            Set<T> items = new LinkedHashSet<T>();

            @Override
            public void b() {
                // request an unbounded amount
                a(Long.MAX_VALUE);
            }

            @Override
            public void a_() {
                if (!done) {
                    done = true;
                    HashSet<T> value = null;
                    try {
                        // Copying into a plain HashSet hands the child a set independent of the
                        // buffer; a failure here is routed to onError instead of escaping.
                        value = new HashSet<T>(items);
                    } catch (Throwable t) {
                        a(t);
                        return;
                    }
                    // Dropping the buffer lets the collected items be garbage-collected once the
                    // result set has been handed to the producer.
                    items = null;
                    producer.a(value);
                }
            }

            @Override
            public void a(Throwable e) {
                child.a(e);
            }

            @Override
            public void a(T t) {
                if (!done) {
                    items.add(t);
                }
            }
        };
        // The parent is added to the child so that unsubscribing the child also unsubscribes from
        // upstream.
        child.a(parent);
        child.a(producer);
        return parent;
    }

    private static final class InstanceHolder {
        /**
         * The class keeps no state, so one instance cast to any T serves every caller.
         */
        static final OperatorToObservableSet<Object> instance = new OperatorToObservableSet<>();
    }
}
