/*
 * Reacts to an AppStageConfig by handing it, together with a captured source Observable and a
 * Func2, to a static ReminderHelper routine.
 */
package com.brivivel.android.app.providers;

import com.brivivel.android.app.model.config.AppStageConfig;


final class ReminderNotificationsMapper implements rx.functions.Func1 {
    private final rx.Observable source;
    private final rx.functions.Func2 transform;

    private ReminderNotificationsMapper(rx.Observable source, rx.functions.Func2 transform) {
        this.source = source;
        this.transform = transform;
    }

    public static rx.functions.Func1 create(rx.Observable source, rx.functions.Func2 transform) {
        return new ReminderNotificationsMapper(source, transform);
    }

    @Override
    public Object call(Object config) {
        // Neither the source nor the transform is used here; both are passed through with the
        // config, whose cast fails for other types.
        return ReminderHelper._lambda$updateReminderNotifications$4(source, transform, (AppStageConfig) config);
    }
}
