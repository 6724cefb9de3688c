package com.brivivel.android.app.model.briefcase;

/**
 * Read marker of the notification center: notifications with ids up to version count as read.
 * There is one such record.
 */
public class NotificationReadBriefcase extends Briefcase {
    public static final String NOTIFICATION_READ = "notification.read";

    public final String type = NOTIFICATION_READ;
    public NotificationReadAttrs attrs;

    protected NotificationReadBriefcase() {}

    public NotificationReadBriefcase(String version) {
        // The id is just the type name, so there is exactly one read record across all events, and
        // a new version replaces it.
        super(NOTIFICATION_READ);
        attrs = new NotificationReadAttrs();
        attrs.version = version;
    }

    public static class NotificationReadAttrs {
        public String version;
    }
}
