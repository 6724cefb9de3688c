package com.brivivel.android.app.model.briefcase;

/**
 * Clear marker of the notification center: notifications with ids up to version are cleared.
 * There is one such record per event.
 */
public class NotificationClearBriefcase extends Briefcase {
    public static final String NOTIFICATION_CLEAR = "notification.clear";

    public final String type = NOTIFICATION_CLEAR;
    public NotificationClearAttrs attrs;

    protected NotificationClearBriefcase() {}

    public NotificationClearBriefcase(String event, String version) {
        // The id is keyed by event, so each event has one clear marker, and a newer version
        // replaces the older one.
        super(NOTIFICATION_CLEAR + ":" + event);
        attrs = new NotificationClearAttrs();
        attrs.event = event;
        attrs.version = version;
    }

    public static class NotificationClearAttrs {
        public String event;
        public String version;
    }
}
