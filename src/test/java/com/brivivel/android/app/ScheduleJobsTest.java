/*
 * Tests the schedule feature end to end: day lists, session details, bookmarks with and without
 * reminders, a personalized schedule, track filters and search, polls, and ratings. Each test
 * opens the feature from home and waits for rows by their text before acting. Results are checked
 * on screen, in Robolectric's shadow alarm and notification managers, and in the server's
 * in-memory state, which is read and changed through reflection while holding the state object's
 * monitor. personalize and appConfig edit the server's config in place, and the personalized test
 * restores both the config and the attendee's schedule in a finally block, so later tests see the
 * seeded data.
 */
package com.brivivel.android.app;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.profile.SignupFragmentBuilder;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.features.base.Feature;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.RatingBar;

import com.brivivel.android.app.widget.FloatLabelEditText;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "w400dp-h1600dp")  // tall enough to lay out a whole day's sessions
public class ScheduleJobsTest extends AppTestBase {

    @Test
    public void daysListTheirSessionsAndASessionOpensItsDetails() {
        BaseAppActivity schedule = openFeature("Schedule");
        View days = schedule.findViewById(R.id.content_frame);
        waitFor("the first day's sessions", () -> find(days, "Designing for events") != null);
        List<String> shown = texts(days);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Mon, May 10", "Tue, May 11",
                "Opening keynote", "Designing for events", "Main stage")));

        row(find(days, "Designing for events")).performClick();
        BaseAppActivity details = next(schedule);
        View session = details.findViewById(R.id.content_frame);
        waitFor("the session's details", () -> find(session, "How attendees find their way through a big programme.") != null);
        assertTrue(texts(session).toString(), texts(session).containsAll(Arrays.asList(
                "Designing for events", "Mon, May 10, 10:30 - 11:30", "Main stage")));
    }

    @Test
    public void aBookmarkedSessionIsInMyScheduleAndStoredOnTheServer() {
        BaseAppActivity schedule = openFeature("Schedule");
        View days = schedule.findViewById(R.id.content_frame);
        waitFor("the first day's sessions", () -> find(days, "Opening keynote") != null);
        // Tapping the bookmark star opens the reminder dialog, which must be answered before
        // anything is stored.
        row(find(days, "Opening keynote")).findViewById(R.id.item_bookmark).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.neutral_btn).performClick();  // no reminder
        waitFor("the bookmark on the server", () -> storedItem("session", "s-1") != null);
        // Choosing no reminder stores 0 in attrs.reminder, and no alarm is scheduled.
        assertEquals(0, storedItem("session", "s-1").path("attrs").path("reminder").asInt());
        AlarmManager alarms = (AlarmManager) schedule.getSystemService(Context.ALARM_SERVICE);
        assertEquals(null, Shadows.shadowOf(alarms).peekNextScheduledAlarm());

        Shadows.shadowOf(schedule).clickMenuItem(R.id.menu_my_schedule);
        BaseAppActivity mine = next(schedule);
        View list = mine.findViewById(R.id.content_frame);
        waitFor("my schedule", () -> find(list, "Opening keynote") != null);
        // Only bookmarked sessions are listed, so an unbookmarked session from the same day is
        // absent.
        assertEquals(null, find(list, "Designing for events"));
    }

    @Test
    public void aPersonalizedScheduleShowsTheAttendeesOwnSessions() {
        // These are the settings of the config's first feature. The reference edits the server's
        // config directly, which personalize relies on.
        ObjectNode settings = (ObjectNode) appConfig().path("features").path(0).path("settings");
        Object state = field(server, "state");
        ObjectNode personal = null;  // anna's personal schedule on the server
        // Walks every attendee of the app stage and keeps the last non-null personal schedule. If
        // none exists, personal stays null and deepCopy below throws.
        for (Object attendee : ((Map<String, ?>) field(((Map<String, ?>) field(state, "stages")).get("app"), "attendees")).values()) {
            personal = field(attendee, "personalSchedule") != null ? field(attendee, "personalSchedule") : personal;
        }
        // A copy of the seeded schedule, used to restore it both during the test and in the
        // finally block.
        ObjectNode seeded = personal.deepCopy();
        personalize(settings, true);
        // Exceptions can be added from other threads, so a CopyOnWriteArrayList is used.
        java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        try {
            MainActivity main = home();
            ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
            waitFor("the drawer's features", () -> position(menu, "Speakers") >= 0);
            // -1 means the drawer has no Schedule entry.
            assertEquals(-1, position(menu, "Schedule"));  // no personal sessions while logged out
            main.startActivity(ModalActivity.intent(main, new SignupFragmentBuilder().build()));
            logIn(next(main));  // anna's personal schedule: the keynote and the workshop

            // A fresh home screen after log-in, so the drawer is built from the personalized
            // config.
            MainActivity loggedIn = home();
            BaseAppActivity schedule = openFeature(loggedIn, "Schedule");
            View days = schedule.findViewById(R.id.content_frame);
            waitFor("anna's sessions", () -> find(days, "Hands-on: building a mobile guide") != null);
            assertTrue(find(days, "Opening keynote") != null);
            assertEquals(null, find(days, "Designing for events"));

            // while her day is open, the organizers take her sessions away, then give them back;
            // each time she pulls the home feed down, which fetches her personal schedule again
            // (a view touched from another thread crashes the app, or changes the list there)
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
            ((android.support.v7.widget.RecyclerView) row(find(days, "Opening keynote")).getParent()).getAdapter()
                    .registerAdapterDataObserver(new android.support.v7.widget.RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onChanged() {
                            // Records any change notification that arrives off the main thread,
                            // instead of letting it pass unnoticed. Only onChanged is checked.
                            if (!android.os.Looper.getMainLooper().isCurrentThread()) {
                                crashes.add(new IllegalStateException("the day's list changed on " + Thread.currentThread().getName()));
                            }
                        }
                    });
            // Reads SwipeRefreshLayout's private listener by reflection. Calling onRefresh then
            // acts like a pull-down without simulating the gesture.
            Object pull = field(loggedIn.findViewById(R.id.swipe_refresh), "mListener");
            synchronized (state) {
                // The schedule is emptied under the state's monitor, so the server never serves a
                // half-changed node.
                personal.removeAll();
            }
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pull).onRefresh();
            // With no personal sessions, the day shows its noContent view.
            waitFor("no sessions", () -> days.findViewById(R.id.noContent).getVisibility() == View.VISIBLE);
            assertEquals(null, find(days, "Opening keynote"));
            synchronized (state) {
                personal.setAll(seeded);
            }
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pull).onRefresh();
            waitFor("her sessions again", () -> find(days, "Opening keynote") != null);
            assertEquals(View.GONE, days.findViewById(R.id.noContent).getVisibility());
        } finally {
            // Cleanup restores the crash handler, the config flag and the seeded schedule before
            // any assertion can fail, so other tests start from the seed.
            Thread.setDefaultUncaughtExceptionHandler(previous);
            personalize(settings, false);
            synchronized (state) {
                personal.setAll(seeded);
            }
        }
        // "[]" is the string form of an empty list. On failure, the message lists every collected
        // exception.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void aReminderRaisesItsNotificationAtTheChosenTime() {
        BaseAppActivity schedule = openFeature("Schedule");
        View days = schedule.findViewById(R.id.content_frame);
        waitFor("the first day's sessions", () -> find(days, "Designing for events") != null);
        row(find(days, "Designing for events")).findViewById(R.id.item_bookmark).performClick();
        // Chooses the reminder 30 minutes before the session, which should schedule exactly one
        // alarm.
        ShadowDialog.getLatestDialog().findViewById(R.id.reminder_30_btn).performClick();

        AlarmManager alarms = (AlarmManager) schedule.getSystemService(Context.ALARM_SERVICE);
        waitFor("the reminder's alarm", () -> Shadows.shadowOf(alarms).peekNextScheduledAlarm() != null);
        // Only the next scheduled alarm is inspected, which is the reminder just set.
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(alarms).peekNextScheduledAlarm();
        // 10:30 in Berlin (summer time), 30 minutes before
        assertEquals(java.time.Instant.parse("2027-05-10T08:00:00Z").toEpochMilli(), alarm.getTriggerAtMs());

        NotificationManager notifications = (NotificationManager) schedule.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification exists before the alarm fires, so the one checked below comes from the
        // reminder.
        assertEquals(0, Shadows.shadowOf(notifications).size());
        try {
            // Sending the alarm's PendingIntent runs whatever the app scheduled, as if the alarm
            // had fired.
            alarm.operation.send();  // the alarm goes off
        } catch (android.app.PendingIntent.CanceledException e) {
            // The checked exception is turned into a test failure.
            throw new AssertionError(e);
        }
        waitFor("the reminder's notification", () -> Shadows.shadowOf(notifications).size() > 0);
        List<Notification> shown = Shadows.shadowOf(notifications).getAllNotifications();
        // Exactly one notification, titled with the session's name.
        assertEquals(1, shown.size());
        assertEquals("Designing for events", Shadows.shadowOf(shown.get(0)).getContentTitle().toString());
    }

    @Test
    public void filtersNarrowTheSessionsToTheChosenTrack() {
        BaseAppActivity schedule = openFeature("Schedule");
        waitFor("the schedule", () -> find(schedule.findViewById(R.id.content_frame), "Opening keynote") != null);
        Shadows.shadowOf(schedule).clickMenuItem(R.id.menu_search);
        BaseAppActivity search = next(schedule);
        View list = search.findViewById(R.id.content_frame);
        waitFor("all sessions", () -> find(list, "Closing panel") != null && find(list, "Hands-on: building a mobile guide") != null);

        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) list.findViewById(R.id.toolbar);
        // The filter item is enabled only after the search screen has loaded, so the test waits
        // before invoking it.
        waitFor("the filter menu", () -> toolbar.getMenu().findItem(R.id.menu_filter).isEnabled());
        toolbar.getMenu().performIdentifierAction(R.id.menu_filter, 0);
        // The filters screen is started for a result, and its intent is kept so that result can be
        // handed back below.
        Intent filtersIntent = Shadows.shadowOf(search).peekNextStartedActivityForResult().intent;
        BaseAppActivity filters = next(search);
        View tracks = filters.findViewById(R.id.content_frame);
        waitFor("the tracks", () -> find(tracks, "Workshops") != null);
        find(tracks, "Workshops").performClick();
        Shadows.shadowOf(filters).clickMenuItem(R.id.submit);
        // The test passes the filters screen's result code and data to the search screen itself,
        // using the intent saved above.
        Shadows.shadowOf(search).receiveResult(filtersIntent, Shadows.shadowOf(filters).getResultCode(),
                Shadows.shadowOf(filters).getResultIntent());

        // The workshop-only filter removes the closing panel.
        waitFor("the workshops only", () -> find(list, "Closing panel") == null);
        assertTrue(texts(list).toString(), find(list, "Hands-on: building a mobile guide") != null);

        // the keynote is on the main stage, so the filtered search finds nothing
        ((android.support.v7.widget.SearchView) list.findViewById(R.id.search_view)).setQuery("keynote", false);
        waitFor("the empty text", () -> find(list, "No results found for \"keynote\"") != null);
    }

    @Test
    public void aSessionsPollTakesAVote() {
        BaseAppActivity schedule = openFeature("Schedule");
        schedule.startActivity(ModalActivity.intent(schedule, new SignupFragmentBuilder().build()));
        logIn(next(schedule));  // polls.vote wants a user
        View days = schedule.findViewById(R.id.content_frame);
        waitFor("the first day's sessions", () -> find(days, "Hands-on: building a mobile guide") != null);
        row(find(days, "Hands-on: building a mobile guide")).performClick();
        BaseAppActivity details = next(schedule);
        View session = details.findViewById(R.id.content_frame);
        waitFor("the session's poll", () -> find(session, "Somewhat") != null);
        assertTrue(find(session, "How useful was the workshop?") != null);

        find(session, "Somewhat").performClick();
        // After a vote, the thanks text replaces the poll's answer options.
        waitFor("the vote's thanks", () -> find(session, details.getString(R.string.thank_you)) != null);
        assertEquals(null, find(session, "Somewhat"));
    }

    @Test
    public void aSessionIsRatedOnceLoggedIn() throws Exception {
        BaseAppActivity schedule = openFeature("Schedule");
        View days = schedule.findViewById(R.id.content_frame);
        waitFor("the first day's sessions", () -> find(days, "Designing for events") != null);
        row(find(days, "Designing for events")).performClick();
        BaseAppActivity details = next(schedule);
        waitFor("the session's details", () -> find(details.findViewById(R.id.content_frame), "Designing for events") != null);

        // logged out, rating asks to log in first
        details.findViewById(R.id.rating_panel).performClick();
        // When logged out, tapping the rating panel asks to log in. The positive button leads to
        // the sign-up screen that logIn fills in.
        waitFor("the log-in question", () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        logIn(next(details));

        details.findViewById(R.id.rating_panel).performClick();
        BaseAppActivity rating = next(details);
        resetButterKnifeDebounce();
        rating.findViewById(R.id.submit_button).performClick();  // no star yet: nothing is sent
        // A wait whose condition is already true, placed before checking that the rating screen
        // stayed open.
        waitFor("idle", () -> true);
        assertEquals(false, rating.isFinishing());
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) rating.findViewById(R.id.feedback_edit_text)).setText("Clear and useful");
        // Without this reset, the second tap could fall inside the debounce of the first and be
        // ignored.
        resetButterKnifeDebounce();
        rating.findViewById(R.id.submit_button).performClick();
        // The screen closes right after a valid submit, before the server has the rating.
        assertTrue(rating.isFinishing());
        waitFor("the rating on the server", () -> storedItem("targetId", "s-2") != null);
        // The rating is stored with its target id in attrs.targetId and the stars in attrs.rate.
        assertEquals(4, storedItem("targetId", "s-2").path("attrs").path("rate").asInt());
    }

    /** Logs anna in on the sign-up screen. */
    private static void logIn(BaseAppActivity signup) {
        // The e-mail and password fields are FloatLabelEditText wrappers, so the text goes into
        // their inner EditText.
        signup.findViewById(R.id.loginController).performClick();
        ((FloatLabelEditText) signup.findViewById(R.id.emailEditText)).getEditText().setText("anna@example.com");
        ((FloatLabelEditText) signup.findViewById(R.id.passwordEditText)).getEditText().setText("secret");
        signup.findViewById(R.id.signupBtn).performClick();
        // Log-in is complete when the sign-up screen finishes.
        waitFor("the log-in", signup::isFinishing);
    }

    /** Makes the seed's schedule personalized, or not; the app's next snapshot has it. */
    private static void personalize(ObjectNode settings, boolean personalized) {
        Object state = field(server, "state");
        synchronized (state) {
            // Changes the flag and the snapshot under one lock, so a fetch never sees one change
            // without the other.
            settings.put("isPersonalized", personalized);
            Object app = ((Map<String, ?>) field(state, "stages")).get("app");
            try {
                Field snapshot = app.getClass().getDeclaredField("snapshot");
                snapshot.setAccessible(true);
                // Bumps the stage's snapshot counter by one (for example, 3 becomes 4), so the
                // app's next fetch sees the config as changed.
                snapshot.setInt(app, snapshot.getInt(app) + 1);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static ObjectNode appConfig() {
        // Returns the server's own config node through reflection, so changes made to it affect
        // what the server serves.
        return (ObjectNode) field(((Map<String, ?>) field(field(server, "state"), "stages")).get("app"), "config");
    }

    /** The item whose attribute is that id, in any user's briefcase on the stand-in server, or null. */
    private static JsonNode storedItem(String attribute, String id) {
        Object state = field(server, "state");
        synchronized (state) {
            for (Map<String, ObjectNode> items : ((Map<String, Map<String, ObjectNode>>) field(state, "briefcases")).values()) {
                for (ObjectNode item : items.values()) {
                    // asText(null) gives null for a missing attribute, and id.equals(null) is
                    // false, so items without the attribute never match.
                    if (id.equals(item.path("attrs").path(attribute).asText(null))) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /** From the launcher to the home screen, then the drawer's feature of that name. */
    private BaseAppActivity openFeature(String name) {
        return openFeature(home(), name);
    }

    /**
     * Finds the drawer row of the Feature with that name. Items that are not Feature objects are
     * skipped, and -1 means the feature is absent.
     */
    private static int position(ListView menu, String name) {
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Feature && name.equals(((Feature) item).name)) {
                return i;
            }
        }
        return -1;
    }
}
