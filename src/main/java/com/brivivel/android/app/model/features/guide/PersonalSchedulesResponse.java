package com.brivivel.android.app.model.features.guide;

import java.util.HashMap;
import java.util.List;

/**
 * The attendee's personal schedules ("attendee.fetchPersonalSchedule"): schedule feature id to
 * the ids of the sessions in the attendee's schedule.
 */
public class PersonalSchedulesResponse extends HashMap<String, List<String>> {
}
