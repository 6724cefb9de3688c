/*
 * RxJava Action1 that captures hub settings, an enabled flag and a stage config when create runs.
 * For each emitted Badge it calls the SplashActivity's proceed with those three values plus that
 * badge, so a later badge result is joined with values already in hand when the subscription was
 * set up.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.requestademo.HubSettings;

final class SplashActivityBadgeAction implements rx.functions.Action1 {
    private final SplashActivity activity;
    private final HubSettings settings;
    /**
     * This is a primitive copy, fixed at creation.
     */
    private final boolean enabled;
    private final AppStageConfig config;

    private SplashActivityBadgeAction(SplashActivity activity, HubSettings settings, boolean enabled, AppStageConfig config) {
        this.activity = activity;
        this.settings = settings;
        this.enabled = enabled;
        this.config = config;
    }

    public static rx.functions.Action1 create(SplashActivity activity, HubSettings settings, boolean enabled, AppStageConfig config) {
        return new SplashActivityBadgeAction(activity, settings, enabled, config);
    }

    @Override
    public void call(Object o) {
        activity.proceed(settings, enabled, config, (Badge)o);
    }
}
