/*
 * Func3 adapter bound to one TimeLineAgregator: it casts its three arguments to Pair, List and Set
 * and returns the result of that agregator's _lambda$agregate$24.
 */
package com.brivivel.android.app.providers.timeline;

import android.util.Pair;

import java.util.List;
import java.util.Set;

import rx.functions.Func3;

final class AgregateCombiner implements Func3 {
    private final TimeLineAgregator agregator;

    private AgregateCombiner(TimeLineAgregator agregator) {
        this.agregator = agregator;
    }

    /**
     * Each create call makes a new instance tied to the given agregator, unlike the shared
     * singletons used by the stateless adapters.
     */
    public static Func3 create(TimeLineAgregator agregator) {
        return new AgregateCombiner(agregator);
    }

    @Override
    public Object call(
            Object pair, Object hideContentBriefcases, Object hiddenAds
    ) {
        return agregator._lambda$agregate$24((Pair) pair, (List) hideContentBriefcases, (Set) hiddenAds);
    }
}
