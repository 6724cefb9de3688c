/*
 * Packages the static GuideDashboardGridFragment.loadGridItems call as a deferred Func0. The
 * AppConfigDetails are fixed at creation, and the grid items are loaded each time call() runs.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppConfigDetails;

import rx.functions.Func0;

final class GuideDashboardGridFragmentDetailsCallable implements Func0 {

    private final AppConfigDetails details;

    private GuideDashboardGridFragmentDetailsCallable(AppConfigDetails details) {
        this.details = details;
    }

    public static Func0 create(AppConfigDetails details) {
        return new GuideDashboardGridFragmentDetailsCallable(details);
    }

    @Override
    public Object call() {
        return GuideDashboardGridFragment.loadGridItems(details);
    }
}
