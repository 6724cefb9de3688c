/*
 * Wraps BadgeReactiveDataset.handleUpdateError as a Func1 from Throwable to an Observable of
 * Badge. That is the form onErrorResumeNext takes, so a failed badge update can carry on with the
 * stream that method returns.
 */
package com.brivivel.android.app.providers.datasets;

import rx.Observable;
import rx.functions.Func1;
import com.brivivel.android.app.model.profile.Badge;

final class BadgeUpdateErrorHandler implements Func1<Throwable, Observable<Badge>> {
    /**
     * Stateless, so one instance is shared by every caller.
     */
    private final static BadgeUpdateErrorHandler instance = new BadgeUpdateErrorHandler();

    private BadgeUpdateErrorHandler() {
    }

    public static Func1<Throwable, Observable<Badge>> getInstance() {
        return instance;
    }

    @Override
    public Observable<Badge> call(Throwable throwable) {
        return BadgeReactiveDataset.handleUpdateError(throwable);
    }
}
