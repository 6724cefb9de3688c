package com.brivivel.android.app.providers;

import com.brivivel.android.app.model.config.AppStageConfig;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Maps each stage config to reminder-notification work, carrying the source stream and transform
 * captured when the mapper was built.
 */
final class ReminderNotificationsMapper implements rx.c.e_2 {
    private final rx.b_2 source;
    private final rx.c.f_2 transform;

    private ReminderNotificationsMapper(rx.b_2 source, rx.c.f_2 transform) {
        this.source = source;
        this.transform = transform;
    }

    public static rx.c.e_2 create(rx.b_2 source, rx.c.f_2 transform) {
        return new ReminderNotificationsMapper(source, transform);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object config) {
        // A non-AppStageConfig value fails the cast with ClassCastException before any reminder
        // logic runs.
        return ReminderHelper._lambda$updateReminderNotifications$4(source, transform, (AppStageConfig) config);
    }
}
