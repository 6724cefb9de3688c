/*
 * Schedules or cancels reminder alarms for schedule sessions saved in the briefcase for the
 * configured event. It takes one snapshot of the application config and of the briefcase list,
 * pairs each schedule briefcase with its session and time zone looked up in the config, and drops
 * briefcases whose session is no longer in the config. Hidden briefcases or ones with a reminder
 * of 0 get their alarm cancelled; the rest get an alarm at the session start in the session's
 * zone. The returned Subscription lets the caller stop the work.
 */
package com.brivivel.android.app.providers;

import android.content.Context;
import android.util.Pair;

import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;
import com.brivivel.android.app.model.config.ConfigDetails;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.receivers.ReminderReceiver;
import com.brivivel.android.app.utils.Utils;

import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

/**
 * This class used to create/update reminder notifications
 */
public class ReminderHelper {

    Context context;
    BriefcaseHelper briefcaseHelper;
    HoustonProvider houstonProvider;
    @AppId String appId;
    @BriefcaseEventId String briefcaseEventId;

    public Subscription updateReminderNotifications() {

        // Linear search over every schedule feature, day and session, returning the first session
        // whose id matches, together with its feature's time zone, or UTC when
        // Utils.errorSafeResult falls back.
        rx.functions.Func2<ConfigDetails, String, Pair<Session, org.threeten.bp.ZoneId>> sessionFinder =
                (details, sessionId) -> {
                    for (ScheduleFeature scheduleFeature : details.getFeaturesByClass(ScheduleFeature.class)) {

                        // skip days == null
                        if (scheduleFeature.days != null) {
                            for (Day day : scheduleFeature.days) {
                                for (Session session : day.sessions) {
                                    if (session.id.equals(sessionId)) {
                                        return Pair.create(
                                                session,
                                                Utils.errorSafeResult(
                                                        () -> org.threeten.bp.ZoneId.of(scheduleFeature.settings.timeZone),
                                                        org.threeten.bp.ZoneId.of("UTC")
                                                )
                                        );
                                    }
                                }
                            }
                        }
                    }

                    // Null means the session was removed from the config; the filter further down
                    // drops it.
                    return null;
                };

        Observable<ScheduleBriefcase> notificationObservable =
                briefcaseHelper
                        .getBriefcaseObservable()
                        .first()
                        .flatMapIterable(rx.internal.util.UtilityFunctions.identity())

                        // get schedule briefcases
                        .ofType(ScheduleBriefcase.class)

                        // filter by briefcase event
                        .filter((scheduleBriefcase) -> scheduleBriefcase.getEvent().equals(briefcaseEventId));

        return houstonProvider
                .getApplicationConfig()
                .first()
                .observeOn(rx.schedulers.Schedulers.io())

                // fill config details and associated briefcase for every session
                .flatMap(config -> _lambda$updateReminderNotifications$4(notificationObservable, sessionFinder, config))

                // filter sessions that are deleted from config
                .filter((sessionBriefcasePair) -> sessionBriefcasePair.first != null)

                // create or delete reminders
                .subscribe((Pair<Pair<Session, org.threeten.bp.ZoneId>, ScheduleBriefcase> sessionBriefcasePair) -> {
                    Session session = sessionBriefcasePair.first.first;
                    org.threeten.bp.ZoneId timeZone = sessionBriefcasePair.first.second;
                    ScheduleBriefcase scheduleBriefcase = sessionBriefcasePair.second;

                    // The session's local start time is read in the feature's zone, e.g. 09:00 in
                    // Europe/Berlin becomes 09:00+01:00 in winter.
                    org.threeten.bp.ZonedDateTime startTime = org.threeten.bp.ZonedDateTime.of(session.startTime, timeZone);

                    // A reminder value of 0 means the user wants no reminder.
                    if (scheduleBriefcase.isBriefcaseHidden() ||
                            scheduleBriefcase.attrs.reminder == 0) {
                        ReminderReceiver.cancel(context, scheduleBriefcase.id);
                        Timber.d("reminder canceled for session %s", scheduleBriefcase.getItemId());
                    } else {
                        String sessionTitle = session.title;
                        // Briefcases for this app's own event pass null; briefcases from another
                        // event pass that event's id.
                        String sourceEventId = appId.equals(scheduleBriefcase.attrs.event) ? null : scheduleBriefcase.attrs.event;
                        ReminderReceiver.setAlarm(
                                context,
                                appId,
                                sourceEventId,
                                session.id,
                                sessionTitle,
                                startTime,
                                scheduleBriefcase.attrs.reminder
                        );

                        Timber.d("reminder created for session %s", scheduleBriefcase.getItemId());
                    }
                },
                (ReminderHelper::logReminderError)
        );
    }

    private static void logReminderError(Throwable throwable) {
        Timber.e(throwable, "Error while updating reminders");
    }

    // Body of the lambda pairing each schedule briefcase with its session.
    static Observable<Pair<Pair<Session, org.threeten.bp.ZoneId>, ScheduleBriefcase>> _lambda$updateReminderNotifications$4(
            Observable<ScheduleBriefcase> notificationObservable,
            rx.functions.Func2<ConfigDetails, String, Pair<Session, org.threeten.bp.ZoneId>> sessionFinder,
            com.brivivel.android.app.model.config.AppStageConfig config) {
        // Each briefcase is looked up by its item id in the config's data; the pair's first
        // element is null when no session matches.
        return notificationObservable.map(scheduleBriefcase -> Pair.create(
                sessionFinder.call(config.data, scheduleBriefcase.getItemId()),
                scheduleBriefcase));
    }
}
