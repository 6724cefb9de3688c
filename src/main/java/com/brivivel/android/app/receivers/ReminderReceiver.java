package com.brivivel.android.app.receivers;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.format.DateUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;

import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;

/**
 * Alarm target of the session reminders: when a reminder is due it shows a notification that the
 * session starts soon; tapping it opens the app on the session's event. Each alarm is named by the
 * id of the session's schedule briefcase, so setting it again replaces it.
 */
public class ReminderReceiver extends BroadcastReceiver {
    private static final String ACTION_REMINDER = "com.brivivel.android.app.action.SESSION_REMINDER";
    private static final String EXTRA_APP_ID = "app_id";
    private static final String EXTRA_EVENT_ID = "event_id";
    private static final String EXTRA_SESSION_TITLE = "session_title";
    private static final String EXTRA_START_TIME = "start_time";

    /**
     * Sets the reminder of a session reminderMinutes before its start, replacing an earlier one. A
     * reminder time already past sets nothing.
     */
    public static void setAlarm(Context context, String appId, String sourceEventId, String sessionId,
                                String sessionTitle, ZonedDateTime startTime, int reminderMinutes) {
        long startMillis = startTime.toInstant().toEpochMilli();
        // The int times long is computed as long, so large values do not overflow. For example, 10
        // minutes before a 09:00 start gives 600000 ms earlier, at 08:50. A negative
        // reminderMinutes places the alarm after the start.
        long triggerAt = startMillis - reminderMinutes * DateUtils.MINUTE_IN_MILLIS;
        // cancel() is called with a briefcase id, so this id must be formed the same way there for
        // it to find the alarm.
        String alarmId = ScheduleBriefcase.SCHEDULE + ":" + sessionId;

        // A reminder time already past also drops any earlier alarm for the session, so moving it
        // into the past leaves no stale reminder.
        if (triggerAt < System.currentTimeMillis()) {
            Timber.d("reminder time of session %s has passed", sessionId);
            cancel(context, alarmId);
            return;
        }

        Intent intent = alarmIntent(context, alarmId)
                .putExtra(EXTRA_APP_ID, appId)
                .putExtra(EXTRA_EVENT_ID, sourceEventId)
                .putExtra(EXTRA_SESSION_TITLE, sessionTitle)
                .putExtra(EXTRA_START_TIME, startMillis);
        // Request code 0 is shared by all reminders; only the data URI tells their PendingIntents
        // apart. FLAG_UPDATE_CURRENT swaps in the new extras when one for the same id already
        // exists.
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP wakes the device at the wall-clock time. Since Android 4.4, set() lets the
        // system defer delivery, so the notice may come somewhat late.
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
    }

    /**
     * Cancels the reminder named by the schedule briefcase id; nothing happens when none is set.
     */
    public static void cancel(Context context, String briefcaseId) {
        // FLAG_NO_CREATE only looks up an existing PendingIntent and gives null when there is
        // none. Extras are not compared, so this bare intent matches one that carries extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                alarmIntent(context, briefcaseId), PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            alarmManager(context).cancel(pendingIntent);
            // Cancelling the PendingIntent itself too makes a later FLAG_NO_CREATE lookup find
            // nothing.
            pendingIntent.cancel();
        }
    }

    // The data URI makes the intents of different alarms differ, so each has its own PendingIntent.
    private static Intent alarmIntent(Context context, String alarmId) {
        return new Intent(ACTION_REMINDER, Uri.fromParts("reminder", alarmId, null), context, ReminderReceiver.class);
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This is the alarm id given to setAlarm. Used as the notification tag, it gives one
        // notification per session, and a repeat replaces the earlier one.
        String alarmId = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        String title = intent.getStringExtra(EXTRA_SESSION_TITLE);
        // A missing start time falls back to now, so the text shows the start as now instead of
        // failing.
        long startMillis = intent.getLongExtra(EXTRA_START_TIME, System.currentTimeMillis());

        Intent open = new Intent(context, SplashActivity.class);
        open.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BaseAppActivity.putArgs(open, intent.getStringExtra(EXTRA_APP_ID), intent.getStringExtra(EXTRA_EVENT_ID));
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);

        // "in 10 minutes", in the device's language
        CharSequence startsIn = DateUtils.getRelativeTimeSpanString(startMillis, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS);

        android.app.Notification notification = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(startsIn)
                .setSmallIcon(R.drawable.ic_announcement_statusbar)
                .setAutoCancel(true)
                .setDefaults(android.app.Notification.DEFAULT_ALL)
                .setContentIntent(contentIntent)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(alarmId, 0, notification);
    }
}
