package com.brivivel.android.app.model.briefcase;

/**
 * A session in the attendee's schedule, with its reminder (minutes before the start, 0 for none).
 * One record per session: the id is built from the session id.
 */
public class ScheduleBriefcase extends BookmarkableBriefcase<ScheduleBriefcase.ScheduleAttrs> {
    public static final String SCHEDULE = "schedule";

    public final String type = SCHEDULE;

    protected ScheduleBriefcase() {}

    public ScheduleBriefcase(String event, String session, int reminder, boolean bookmarked) {
        // The id is built from the session alone, so changing a reminder updates the same record.
        // bookmarked set to false stores the record hidden.
        super(SCHEDULE + ":" + session, new ScheduleAttrs(event, session, reminder), bookmarked);
    }

    @Override
    public String getEvent() {
        return attrs.event;
    }

    @Override
    public String getItemId() {
        return attrs.session;
    }

    public static class ScheduleAttrs {
        public String event;
        public String session;
        public int reminder;

        protected ScheduleAttrs() {}

        public ScheduleAttrs(String event, String session, int reminder) {
            this.event = event;
            this.session = session;
            this.reminder = reminder;
        }
    }
}
