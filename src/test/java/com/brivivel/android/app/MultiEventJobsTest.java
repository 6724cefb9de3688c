/*
 * Robolectric tests run the app in its multi-event form against a shared test server that is
 * switched into multi-event mode before each test and back out after it. Each test starts the app,
 * logs in where needed and waits for screens through their fragments and list adapters. It then
 * taps entries, follows the activity each tap starts, and asserts on shown texts, dialogs, intent
 * extras and fields read from the server's state. The nested application hides the
 * builder_is_single flag so the app takes its multi-event paths. The helpers find list entries by
 * the Feature or EventCardTuple behind each adapter position rather than by row views.
 */
package com.brivivel.android.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.AccessCodeFragment;
import com.brivivel.android.app.fragments.EventCardFragment;
import com.brivivel.android.app.fragments.EventCodeFragment;
import com.brivivel.android.app.fragments.EventPasswordFragment;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The multi-event app: the app as its builder makes it for many events (builder_is_single false,
 * see {@link MultiEventApp}), against a hub whose app has capacity "multi" and the seed's events.
 */
@Config(application = MultiEventJobsTest.MultiEventApp.class)
public class MultiEventJobsTest extends AppTestBase {

    /**
     * The server is a static member reached from static helpers as well, so its mode outlives a
     * single test and has to be set before every test here.
     */
    @Before
    public void multiEvent() {
        server.setMultiEvent(true);
    }

    /**
     * Restores single-event mode so test classes that share the server afterwards see the default
     * hub.
     */
    @After
    public void singleEvent() {
        server.setMultiEvent(false);
    }

    @Test
    public void theEventsListOpensACheckedInEventInANewMainActivityAndTheDrawerListsIt() {
        // Each test starts from a fresh main screen; the events list loads asynchronously, which
        // is why every check below polls with waitFor instead of reading the list once.
        MainActivity main = startApp();
        logIn(main, "anna@example.com");
        EventsListFragment events = waitForFragment(main, EventsListFragment.class);
        ListView list = (ListView) events.getView().findViewById(R.id.list);
        // Waiting for the last expected event means both visible events are bound before the
        // containsAll check runs.
        waitFor("the events", () -> texts(list).contains("Partner Summit"));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Demo Conference Workshops", "Partner Summit")));
        assertFalse(shown.toString(), shown.contains("Backstage Meetup"));  // hidden: found by its code only

        // For this user the tapped event opens straight into a new main screen rather than its
        // card, and eventOf checks that screen's EVENT_ID extra.
        tap(list, "Demo Conference Workshops");
        MainActivity event = (MainActivity) next(main);
        assertEquals("ev-workshops", eventOf(event));
        ListView eventMenu = (ListView) event.findViewById(R.id.menu_list_view);
        waitFor("the event's features", () -> featureNames(eventMenu).contains("Workshops"));

        // The drawer of the first main screen must list the same event, and tapping it opens
        // another main screen for the same event id.
        ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
        waitFor("the drawer's event", () -> drawerEvents(menu).contains("Demo Conference Workshops"));
        tap(menu, "Demo Conference Workshops");
        assertEquals("ev-workshops", eventOf(next(main)));
    }

    @Test
    public void anEventOpenedOfflineOutlivesAFailedReloadOfItsConfig() throws Exception {
        MainActivity main = startApp();
        logIn(main, "anna@example.com");
        ListView list = (ListView) waitForFragment(main, EventsListFragment.class).getView().findViewById(R.id.list);
        waitFor("the events", () -> texts(list).contains("Demo Conference Workshops"));
        // the event's config can't be fetched: the first load and a later reload fail
        server.answerHubWith(500);
        // The finally block puts the hub's answer back to 0, so a failing assertion never leaves
        // later tests facing server errors.
        try {
            tap(list, "Demo Conference Workshops");
            waitFor("the event", () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
            // The event screen is built by hand from the intent the tap started, so its provider
            // can be reached before any reload is triggered.
            MainActivity event = Robolectric.buildActivity(MainActivity.class,
                    Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
            com.brivivel.android.app.providers.HoustonProvider houston = event.getHoustonProvider();
            List<Throwable> failed = new java.util.concurrent.CopyOnWriteArrayList<>();
            // Errors the provider emits are collected so the wait below can tell when the reload
            // has actually failed, instead of guessing a delay.
            houston.errors().subscribe(failed::add);
            // the screen asks for its config again over 30 s later
            java.lang.reflect.Field last = houston.getClass().getDeclaredField("configLastUpdateTime");
            last.setAccessible(true);
            // Backdating the last update by 31 seconds, 31 000 000 000 ns before now, makes the
            // next getApplicationConfig treat the config as stale and fetch it again.
            last.setLong(houston, System.nanoTime() - java.util.concurrent.TimeUnit.SECONDS.toNanos(31));
            // crashesDuring collects any throwable raised while the block runs; idling the main
            // looper drains tasks posted by the failed reload so a crash there is caught too.
            List<Throwable> crashes = crashesDuring(() -> {
                houston.getApplicationConfig();
                waitFor("the failed reload", () -> !failed.isEmpty());
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            });
            // Comparing the string form makes a failure print the crashes it found.
            assertEquals("[]", crashes.toString());
        } finally {
            server.answerHubWith(0);
        }
    }

    @Test
    public void anEventsCardChecksInAndTheDrawerChecksOut() {
        // The second user is invited to neither protected event, which is what the denial below
        // relies on.
        MainActivity main = startApp();
        logIn(main, "ben@example.com");
        ListView list = (ListView) waitForFragment(main, EventsListFragment.class).getView().findViewById(R.id.list);
        waitFor("the events", () -> texts(list).contains("Partner Summit"));
        tap(list, "Partner Summit");  // by invitation; ben is not invited
        // The refusal is shown as a dialog on the list's screen, and no activity may be started.
        assertEquals(main.getString(R.string.event_access_denied),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(Shadows.shadowOf(main).peekNextStartedActivity());

        // An event the user has not checked in to opens its card, not the main screen.
        tap(list, "Demo Conference Workshops");
        FragmentActivity card = next(main);
        View view = waitForFragment(card, EventCardFragment.class).getView();
        waitFor("the card", () -> view.findViewById(R.id.venue).isShown());
        assertTrue(texts(view).toString(), texts(view).containsAll(Arrays.asList(
                "Congress Center, room 2", "Alexanderplatz 1, Berlin", "A day of hands-on workshops.")));

        // Checking in opens the event's main screen and flips the attendee's checkedIn flag in the
        // server's state.
        view.findViewById(R.id.check_in).performClick();
        waitFor("the checked-in event", () -> Shadows.shadowOf(card).peekNextStartedActivity() != null);
        assertEquals("ev-workshops", eventOf(next(card)));
        assertEquals(Boolean.TRUE, checkedIn("ev-workshops", "ben@example.com"));

        ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
        waitFor("the drawer's event", () -> drawerEvents(menu).contains("Demo Conference Workshops"));
        // getView builds a fresh row for the drawer position, so its action button can be clicked
        // without the row being laid out on screen.
        View row = menu.getAdapter().getView(position(menu, "Demo Conference Workshops"), null, menu);
        row.findViewById(R.id.item_action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the check-out", () -> drawerEvents(menu).isEmpty());
        assertEquals(Boolean.FALSE, checkedIn("ev-workshops", "ben@example.com"));
    }

    @Test
    public void anEventCodeFindsTheHiddenEventAndAWrongOneShowsNothingFound() {
        // No login is needed: the event-code entry is a drawer feature whose name comes from a
        // string resource.
        MainActivity main = startApp();
        ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
        String entry = main.getString(R.string.access_code_event);
        waitFor("the event-code entry", () -> featureNames(menu).contains(entry));
        tap(menu, entry);
        FragmentActivity screen = next(main);
        EventCodeFragment find = waitForFragment(screen, EventCodeFragment.class);
        FloatLabelEditText code = (FloatLabelEditText) find.getView().findViewById(R.id.enter_code);
        // The error text is taken as the last child of the float-label widget, which the
        // assertions below rely on.
        TextView error = (TextView) code.getChildAt(code.getChildCount() - 1);

        code.setText("NO-SUCH-CODE");
        find.getView().findViewById(R.id.find_event_button).performClick();
        waitFor("the error", error::isShown);
        assertEquals(screen.getString(R.string.nothing_found), error.getText().toString());
        // A code that matches nothing shows the error and starts no screen.
        assertNull(Shadows.shadowOf(screen).peekNextStartedActivity());

        code.setText("BACKSTAGE");
        find.getView().findViewById(R.id.find_event_button).performClick();
        waitFor("the event's card", () -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        FragmentActivity card = next(screen);  // the card, above the events list it opens first
        // Once next has taken the card, the remaining started intent must be the events list's
        // main screen.
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        View view = waitForFragment(card, EventCardFragment.class).getView();
        waitFor("the card", () -> view.findViewById(R.id.venue).isShown());
        assertTrue(texts(view).toString(), texts(view).contains("Crew room"));
    }

    @Test
    public void aProtectedEventAsksItsPasswordRefusesAWrongOneAndChecksInWithTheRightOne() {
        MainActivity main = startApp();
        // The first user may open the password-protected event, so its card appears instead of the
        // denial dialog.
        logIn(main, "anna@example.com");
        ListView list = (ListView) waitForFragment(main, EventsListFragment.class).getView().findViewById(R.id.list);
        waitFor("the events", () -> texts(list).contains("Partner Summit"));
        tap(list, "Partner Summit");
        FragmentActivity card = next(main);
        View view = waitForFragment(card, EventCardFragment.class).getView();
        waitFor("the card", () -> view.findViewById(R.id.venue).isShown());
        view.findViewById(R.id.check_in).performClick();

        // The request intent is kept so the modal's result can be handed back to the card below.
        Intent asked = Shadows.shadowOf(card).peekNextStartedActivityForResult().intent;
        FragmentActivity modal = next(card);
        EventPasswordFragment password = waitForFragment(modal, EventPasswordFragment.class);
        EditText field = (EditText) password.getView().findViewById(R.id.access_code);
        field.setText("partners");
        password.getView().findViewById(R.id.check_in_button).performClick();
        // A lowercase password is refused although the uppercase one is accepted, so the test
        // expects the match to be case-sensitive.
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(modal.getString(R.string.access_code_event_is_invalid),
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        // A refusal keeps the password screen open for another try.
        assertFalse(modal.isFinishing());
        Shadows.shadowOf(Looper.getMainLooper()).idle();  // Butter Knife takes the next click once the looper ran

        field.setText("PARTNERS");
        password.getView().findViewById(R.id.check_in_button).performClick();
        // The right password finishes the modal at once, without waiting.
        assertTrue(modal.isFinishing());
        // Robolectric does not pass results between activities built separately, so the modal's
        // result code and intent are delivered to the card by hand.
        Shadows.shadowOf(card).receiveResult(asked, Shadows.shadowOf(modal).getResultCode(), Shadows.shadowOf(modal).getResultIntent());
        waitFor("the checked-in event", () -> Shadows.shadowOf(card).peekNextStartedActivity() != null);
        assertEquals("ev-partners", eventOf(next(card)));
        assertEquals(Boolean.TRUE, checkedIn("ev-partners", "anna@example.com"));
    }

    @Test
    public void favoritesAndNotesAreGroupedByEvent() {
        MainActivity main = startApp();
        logIn(main, "anna@example.com");
        ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
        // One favorite is set in the app's main event and two in the workshops event, so each
        // group's count differs.
        bookmark(openFeature(main, "Speakers"), "Eli Grant");
        waitFor("the drawer's event", () -> drawerEvents(menu).contains("Demo Conference Workshops"));
        tap(menu, "Demo Conference Workshops");
        FragmentActivity workshops = openFeature((MainActivity) next(main), "Workshops");
        bookmark(workshops, "Prototyping with paper");
        bookmark(workshops, "Testing with users");

        // The favorites-and-notes screen is opened from the app's main screen, not from the
        // event's.
        FragmentActivity screen = openFeature(main, main.getString(R.string.favorites_notes));
        View view = waitForFragment(screen, FavoritesNotesByEventFragment.class).getView();
        waitFor("the events' favorites", () -> texts(view).contains("Demo Conference Workshops"));
        RecyclerView events = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Each group shows its event name followed by its favorite count: one for the main event
        // and two for the workshops.
        assertEquals(Arrays.asList("Demo Conference", "1", "Demo Conference Workshops", "2"), texts(events));

        // Opening a group lists only that event's favorites, so the speaker bookmarked in the main
        // event must be absent.
        row(find(events, "Demo Conference Workshops")).performClick();
        FragmentActivity event = next(screen);
        View favorites = waitForFragment(event, FavoritesFragment.class).getView();
        waitFor("the event's favorites", () -> texts(favorites).contains("Testing with users"));
        assertTrue(texts(favorites).toString(), texts(favorites).contains("Prototyping with paper"));
        assertFalse(texts(favorites).toString(), texts(favorites).contains("Eli Grant"));
    }

    @Test
    public void theAppsAccessCodeRefusesAWrongCodeWithTheAppsWording() {
        // An app access code on the server makes the splash open the access-code screen; finally
        // clears it so other tests start normally.
        server.setAccessCode("1234");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            FragmentActivity screen = next(splash);
            View view = waitForFragment(screen, AccessCodeFragment.class).getView();
            FloatLabelEditText code = (FloatLabelEditText) view.findViewById(R.id.access_code);
            TextView error = (TextView) code.getChildAt(code.getChildCount() - 1);
            // A code that differs from the server's is refused with the app's wording, not the
            // event's, and the screen stays open.
            code.setText("0000");
            view.findViewById(R.id.check_in_button).performClick();
            waitFor("the code refused", error::isShown);
            assertEquals(screen.getString(R.string.access_code_app_is_invalid), error.getText().toString());
            assertFalse(screen.isFinishing());
        } finally {
            server.setAccessCode(null);
        }
    }

    /** Logged out, a user who logs in from an event's card then checks in with the card's button. */
    @Test
    public void anEventsCardLoggedInFromChecksIn() {
        // The user starts logged out, so checking in first asks them to log in.
        MainActivity main = startApp();
        ListView list = (ListView) waitForFragment(main, EventsListFragment.class).getView().findViewById(R.id.list);
        waitFor("the events", () -> texts(list).contains("Demo Conference Workshops"));
        tap(list, "Demo Conference Workshops");
        FragmentActivity card = next(main);
        View view = waitForFragment(card, EventCardFragment.class).getView();
        waitFor("the card", () -> view.findViewById(R.id.venue).isShown());
        view.findViewById(R.id.check_in).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ModalActivity form = next(card, ModalActivity.class);
        click(form, R.id.loginController);
        type(form, R.id.emailEditText, "ben@example.com");
        type(form, R.id.passwordEditText, "secret");
        click(form, R.id.signupBtn);
        // The form finishing marks the login as done; the card stays where it was.
        waitFor("the log-in", form::isFinishing);

        // The same card's button is clicked again and now checks the user in without asking.
        view.findViewById(R.id.check_in).performClick();
        waitFor("the checked-in event", () -> Shadows.shadowOf(card).peekNextStartedActivity() != null);
        assertEquals("ev-workshops", eventOf(next(card)));
        assertEquals(Boolean.TRUE, checkedIn("ev-workshops", "ben@example.com"));
    }

    /** An event of several days shows its first and its last day in the events list. */
    @Test
    public void anEventOfSeveralDaysShowsItsLastDay() {
        // The server's state is read through named fields to reach the card JSON of the workshops
        // event.
        Object state = field(server, "state");
        ObjectNode card = (ObjectNode) AppTestBase.<ObjectNode>field(
                AppTestBase.<Map<String, ?>>field(state, "stages").get("ev-workshops"), "event").get("card");
        // Locking the state object, as checkedIn also does, keeps the edit from racing the server
        // threads that read it.
        synchronized (state) {
            // A later end date turns the event into a multi-day one, whose list row then shows a
            // range.
            card.put("endDate", "2027-05-14");
        }
        try {
            ListView list = (ListView) waitForFragment(startApp(), EventsListFragment.class).getView().findViewById(R.id.list);
            waitFor("the events", () -> texts(list).contains("Demo Conference Workshops"));
            assertTrue(texts(list).toString(), texts(list).contains("May 12\u2009\u2013\u200914"));  // thin spaces round the dash
        } finally {
            synchronized (state) {
                // The original single-day end date is put back so later tests see the event as
                // seeded.
                card.put("endDate", "2027-05-12");
            }
        }
    }

    // ---- helpers

    /** Taps the bookmark star of the list's row showing the name. */
    private static void bookmark(FragmentActivity screen, String name) {
        // The content frame is searched instead of a list, because the feature screens use
        // different list widgets.
        View content = screen.findViewById(R.id.content_frame);
        waitFor(name, () -> find(content, name) != null);
        row(find(content, name)).findViewById(R.id.item_bookmark).performClick();
        Dialog reminder = ShadowDialog.getLatestDialog();
        // A reminder dialog may follow the star; the null, showing and button checks skip the case
        // where no dialog or an unrelated earlier dialog is the latest.
        if (reminder != null && reminder.isShowing() && reminder.findViewById(R.id.neutral_btn) != null) {
            reminder.findViewById(R.id.neutral_btn).performClick();  // no reminder
        }
    }

    /** The names of the drawer's events, the user's checked-in ones. */
    private static List<String> drawerEvents(ListView menu) {
        // Only event tuples are collected, so feature entries in the drawer are skipped; a drawer
        // without an adapter yields an empty list.
        List<String> names = new ArrayList<>();
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof ReactiveDataFacade.EventCardTuple) {
                names.add(((ReactiveDataFacade.EventCardTuple) adapter.getItem(i)).second.name);
            }
        }
        return names;
    }

    /** Taps the list's item named so: a feature, an event, or an event of the events list. */
    private static void tap(ListView list, String name) {
        // position throws when the name is missing, so a tap on an absent entry fails the test at
        // once.
        int i = position(list, name);
        list.performItemClick(list.getChildAt(0), i, list.getAdapter().getItemId(i));
    }

    private static int position(ListView list, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // The && conditions bind tighter than ||, so an item matches either as a Feature with
            // that name or as an event tuple whose event has that name; the first match wins.
            if (item instanceof Feature && name.equals(((Feature) item).name)
                    || item instanceof ReactiveDataFacade.EventCardTuple
                    && name.equals(((ReactiveDataFacade.EventCardTuple) item).second.name)) {
                return i;
            }
        }
        // The error names the entry so a failing wait or tap can be told apart.
        throw new AssertionError("no entry " + name);
    }

    /** The event a main screen was opened for. */
    private static String eventOf(Activity main) {
        // The exact class is compared, so a screen of a subclass or another activity fails here.
        assertEquals(MainActivity.class, main.getClass());
        return main.getIntent().getStringExtra(BaseAppActivity.EVENT_ID);
    }

    /** Whether the stand-in server has the user checked in to the event; null when not an attendee. */
    @SuppressWarnings("unchecked")
    private static Boolean checkedIn(String eventId, String email) {
        // The server's state, its profiles and the event's stage are read under the same lock the
        // server's state is edited under.
        Object state = field(server, "state");
        synchronized (state) {
            Map<String, ?> profiles = (Map<String, ?>) field(state, "profiles");
            Object stage = ((Map<String, ?>) field(state, "stages")).get(eventId);
            // Each attendee's profileId is looked up in the profiles to compare its email, since
            // attendees hold only the id.
            for (Object attendee : ((Map<String, ?>) field(stage, "attendees")).values()) {
                if (email.equals(field(profiles.get(field(attendee, "profileId")), "email"))) {
                    return (Boolean) field(attendee, "checkedIn");
                }
            }
        }
        // null means no attendee of the event has that email, which differs from false, a
        // checked-out attendee.
        return null;
    }

    /** The app as its builder makes it for many events: builder_is_single is false. */
    public static class MultiEventApp extends TestBrivivelApplication {
        /**
         * The wrapping Resources is built once and reused for every later call.
         */
        private Resources resources;

        @Override public Resources getResources() {
            Resources real = super.getResources();
            // While the base application has no resources yet, the null is passed through and the
            // wrapper is built on a later call.
            if (resources == null && real != null) {
                resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                    @Override public boolean getBoolean(int id) {
                        // Only builder_is_single is forced to false; every other boolean id is
                        // read from the real resources.
                        return id != R.bool.builder_is_single && super.getBoolean(id);
                    }
                };
            }
            return resources != null ? resources : real;
        }
    }
}
