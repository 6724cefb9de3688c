/*
 * Drives the app under Robolectric from the launcher to its attendee screens and checks what they
 * show against the server's seed: the People list, its tag filter and search, profiles, chat, the
 * conversation list with unread counts, and contact scan. Tests reach each screen through
 * openFromDrawer, click or chatWithBen, which all end in follow. follow starts the activity the
 * app asked for and keeps its controller in lastScreen, so a test can later pause, stop and
 * destroy that screen. The server is static and shared by every test in the class, so tests that
 * edit its seed or its private state put it back in finally blocks. OtherDevice acts as a second
 * logged-in device for sending and fetching chat messages.
 */
package com.brivivel.android.app;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.AttendeeFragment;
import com.brivivel.android.app.fragments.ChatFragment;
import com.brivivel.android.app.fragments.ContactScanFragment;
import com.brivivel.android.app.fragments.ConverstationsFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.features.base.Feature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.clans.fab.FloatingActionButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Attendees, profiles, chat and contact scan, from the program's start. */
public class AttendeeJobsTest extends AppTestBase {

    @Test
    public void peopleListsTheSeededAttendeesWithTheirPoints() {
        // openFromDrawer returns the fragment in the content frame of the screen it starts, so the
        // instanceof check tells which screen opened.
        Fragment people = openFromDrawer(home(), "People");
        assertTrue(people instanceof AttendeeFragment);
        View list = people.getView().findViewById(R.id.recycler_view);
        // Waiting for the second attendee's points means both rows and the leaderboard scores have
        // loaded before the exact comparison; texts yields section letters, names, positions and
        // points in view order.
        waitFor("the attendees with their points", () -> texts(list).contains("26 points"));
        // the leaderboard's points from the seeded timeline; Carla's precreated profile stays hidden
        assertEquals(Arrays.asList("A", "Anna Berg", "Product manager at Acme", "11 points",
                "B", "Ben Cole", "Developer at Globex", "26 points"), texts(list));
    }

    @Test
    public void filteringByATagKeepsTheAttendeesWithIt() {
        // openFilteredList goes from People to the filtered list, with the list already holding an
        // attendee.
        Fragment filtered = openFilteredList();
        Toolbar toolbar = (Toolbar) filtered.getView().findViewById(R.id.toolbar);
        waitFor("the filter", () -> toolbar.getMenu().findItem(R.id.menu_filter).isEnabled());
        toolbar.getMenu().performIdentifierAction(R.id.menu_filter, 0);

        // Robolectric records a request for a result instead of starting the picker, so the test
        // builds the ModalActivity from the recorded intent itself.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(filtered.getActivity()).getNextStartedActivityForResult();
        ModalActivity modal = Robolectric.buildActivity(ModalActivity.class, request.intent).setup().get();
        Fragment options = modal.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        RecyclerView optionList = (RecyclerView) options.getView().findViewById(R.id.recyclerView);
        // Sets are compared because the order of the options is not part of what is checked.
        assertEquals(new java.util.HashSet<>(Arrays.asList("Design", "Java", "Facebook")), new java.util.HashSet<>(texts(optionList)));
        row(optionList, "Java").performClick();
        // Submitting sets the modal's result code and intent; receiveResult hands both back to the
        // filtered list's activity, as Android delivers a result.
        Shadows.shadowOf(modal).clickMenuItem(R.id.submit);
        Shadows.shadowOf(filtered.getActivity()).receiveResult(request.intent,
                Shadows.shadowOf(modal).getResultCode(), Shadows.shadowOf(modal).getResultIntent());

        View list = filtered.getView().findViewById(R.id.list);
        // Waiting for one attendee to drop out and then asserting the other stays keeps an empty
        // list from passing.
        waitFor("Ben alone", () -> !texts(list).contains("Anna Berg"));
        assertTrue(texts(list).toString(), texts(list).contains("Ben Cole"));
    }

    @Test
    public void searchingForNoOneShowsTheEmptyText() {
        // With false the query is set but not submitted, so the empty text has to follow from the
        // query text alone.
        Fragment filtered = openFilteredList();
        ((SearchView) filtered.getView().findViewById(R.id.search_view)).setQuery("Zed", false);
        TextView empty = (TextView) filtered.getView().findViewById(R.id.empty);
        waitFor("the empty text", () -> empty.getVisibility() == View.VISIBLE);
        // The empty text quotes the query back.
        assertEquals("No results found for \"Zed\"", empty.getText().toString());
        assertFalse(texts(filtered.getView().findViewById(R.id.list)).contains("Ben Cole"));
    }

    @Test
    public void aProfileShowsDetailsSocialLinksAndSavesFollowsAndTheContact() {
        Fragment people = openFromDrawer(home(), "People");
        waitFor("the attendees", () -> texts(people.getView()).contains("Ben Cole"));
        // click taps the recycler row showing that text and follows to the screen the tap opens.
        Fragment profile = click(people, "Ben Cole");
        assertTrue(profile instanceof AttendeeProfileFragment);
        View view = profile.getView();
        // containsAll lets the details arrive in any order before the exact checks below.
        waitFor("Ben's details", () -> texts(view).containsAll(Arrays.asList(
                "Ben Cole", "Developer at Globex", "26 points", "ben@example.com", "Java")));
        // The seeded profile has one social link shown and the other hidden, so both visibilities
        // are checked.
        assertEquals(View.VISIBLE, view.findViewById(R.id.facebook_button).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.twitter_button).getVisibility());
        // his activity below the details: his posts and his photo, oldest last
        RecyclerView activity = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The adapter count is waited on rather than texts because rows off screen are not laid
        // out; scrolling to position 3 lays out the last item so its text can be read.
        waitFor("Ben's activity", () -> activity.getAdapter().getItemCount() == 4);
        activity.scrollToPosition(3);
        waitFor("Ben's photo", () -> texts(view).contains("The main stage is ready"));

        FloatingActionButton follow = (FloatingActionButton) view.findViewById(R.id.menu_bookmarks);
        // The label is waited for so the click acts on the loaded follow state; the toast is read
        // right after the click.
        waitFor("the follow button", () -> "Add to favorites".equals(follow.getLabelText()));
        follow.performClick();
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());

        view.findViewById(R.id.menu_vcard).performClick();
        // The contact button starts the system's insert-contact activity; its extras carry the
        // name, email and company from the profile.
        waitFor("the new contact", () -> Shadows.shadowOf(profile.getActivity()).peekNextStartedActivity() != null);
        Intent contact = Shadows.shadowOf(profile.getActivity()).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, contact.getAction());
        assertEquals("Ben Cole", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("ben@example.com", contact.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertEquals("Globex", contact.getStringExtra(ContactsContract.Intents.Insert.COMPANY));
    }

    @Test
    public void anUnknownAttendeeShowsTheErrorAndClosesTheProfile() {
        MainActivity main = home();
        // switchContent is how the app opens a screen; the id is one the server does not know.
        main.switchContent(AttendeeProfileFragmentBuilder.newAttendeeProfileFragment("a-nobody"));
        Fragment profile = follow(main);
        waitFor("the profile to close", () -> profile.getActivity().isFinishing());
        // The error is read from the latest dialog once the profile's activity is finishing.
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Cannot load the attendee details", message.getText().toString());
    }

    @Test
    public void aProfileWhoseActivityCannotBeFetchedShowsTheError() throws Exception {
        MainActivity main = home();
        logIn(main, "anna@example.com");
        // A second device logs into the same account so that attendee.me gives the account's own
        // attendee id.
        String anna = new OtherDevice("anna@example.com").call("attendee.me").path("id").asText();
        // withServerUnreachable points the app's server URL elsewhere, so the profile's fetches
        // fail and its view shows the error; the URL is restored afterwards.
        withServerUnreachable(() -> {
            main.switchContent(AttendeeProfileFragmentBuilder.newAttendeeProfileFragment(anna));
            Fragment profile = follow(main);
            waitFor("the error", () -> profile.getView() != null
                    && texts(profile.getView()).contains("Cannot load the attendee details"));
        });
    }

    @Test
    public void aChatMessageReachesTheOtherAttendeeAndHisReplyCountsAsUnreadUntilRead() {
        MainActivity main = home();
        logIn(main, "anna@example.com");
        Fragment chat = chatWithBen(main);
        assertTrue(chat instanceof ChatFragment);
        // the drawer's chat refresh (5 s after it resumed) brings the conversation so far
        RecyclerView messages = (RecyclerView) chat.getView().findViewById(R.id.recycler_view);
        waitFor("the conversation so far", () -> messages.getAdapter().getItemCount() >= 2);
        EditText text = (EditText) chat.getView().findViewById(R.id.message_edit_text);

        // A blank message is refused with a toast and, as checked further down, never reaches the
        // server.
        text.setText("   ");
        chat.getView().findViewById(R.id.send_button).performClick();
        waitFor("the refusal", () -> "Please enter a message".equals(ShadowToast.getTextOfLatestToast()));

        text.setText("Hello Ben");
        chat.getView().findViewById(R.id.send_button).performClick();
        // Waiting until the pending text is gone means the message left the sending state, not
        // only that it was drawn.
        waitFor("the message sent", () -> texts(messages).contains("Hello Ben") && !texts(messages).contains("Sending…"));
        OtherDevice ben = new OtherDevice("ben@example.com");
        // OtherDevice logs in as the recipient with its own RPC client; chat.fetch is polled until
        // the message shows up there.
        waitFor("Ben to get it", () -> ben.call("chat.fetch").toString().contains("Hello Ben"));
        // The first fetched item carries the sent text, as the next line asserts; its to and from
        // badge ids are swapped to address the reply.
        JsonNode hello = ben.call("chat.fetch").path("items").get(0).path("entry");
        assertEquals("Hello Ben", hello.path("text").asText());
        // Checks the blank message never reached the server.
        assertFalse(ben.call("chat.fetch").toString().contains("\"text\":\"   \""));
        lastScreen.pause().stop().destroy(); // Anna leaves the conversation
        ben.call("chat.send", hello.path("toBadge").path("id").asText(), hello.path("fromBadge").path("id").asText(), "See you at the stand");

        // The drawer's messages area opens the conversation list.
        main.findViewById(R.id.messages_container).performClick();
        Fragment conversations = follow(main);
        assertTrue(conversations instanceof ConverstationsFragment);
        View list = conversations.getView().findViewById(R.id.recycler_view);
        waitFor("Ben's reply", () -> texts(list).contains("See you at the stand"));
        // his reply is one unread message (Anna's own doesn't count) until she opens the conversation
        TextView count = (TextView) row((RecyclerView) list, "Ben Cole").findViewById(R.id.count);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1", count.getText().toString());
        TextView drawerCount = (TextView) main.findViewById(R.id.messages_counter_text);
        waitFor("the drawer's count", () -> drawerCount.getVisibility() == View.VISIBLE);
        // The drawer's counter pads the number with a space on each side.
        assertEquals(" 1 ", drawerCount.getText().toString());
        // Opening the conversation and then destroying that screen is what the two later waits
        // expect to clear both counters.
        Fragment reading = click(conversations, "Ben Cole");
        assertTrue(reading instanceof ChatFragment);
        waitFor("the conversation", () -> texts(reading.getView()).contains("See you at the stand"));
        lastScreen.pause().stop().destroy();
        waitFor("the count to go", () ->
                row((RecyclerView) list, "Ben Cole").findViewById(R.id.count).getVisibility() == View.GONE);
        waitFor("the drawer's count to go", () -> drawerCount.getVisibility() == View.GONE);
    }

    @Test
    public void theChatsPositionLineShowsAgainOnceTheSettingsAllowIt() throws Exception {
        // field reaches the server's private state object and its hub settings JSON; edits are
        // made while holding that object's monitor.
        Object state = field(server, "state");
        ObjectNode settings = field(state, "hubSettings");
        Fragment chat;
        // Both hide flags are set before the chat opens, so its first settings fetch hides the
        // position line.
        synchronized (state) {
            settings.put("hideProfilePosition", true).put("hideProfileCompany", true);
        }
        try {
            MainActivity main = home();
            logIn(main, "anna@example.com");
            chat = chatWithBen(main);
            waitFor("no position line", () -> chat.getView().findViewById(R.id.opponent_position_text_view).getVisibility() == View.GONE);
        } finally {
            synchronized (state) {
                settings.put("hideProfilePosition", false).put("hideProfileCompany", false);
            }
        }
        // the user pulls the conversation down: the settings are fetched again, and the line
        // follows them on the main thread (a view touched from another thread crashes the app)
        java.util.List<Throwable> crashes = crashesDuring(() -> {
            // mListener is SwipeRefreshLayout's private listener; calling onRefresh directly acts
            // as the pull gesture without touch events.
            Object refresh = field(chat.getView().findViewById(R.id.swipe_layout), "mListener");
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) refresh).onRefresh();
            View line = chat.getView().findViewById(R.id.opponent_position_text_view);
            waitFor("the position line", () -> line.getVisibility() == View.VISIBLE);
            assertEquals("Developer @ Globex", ((TextView) line).getText().toString());
        });
        // An empty list prints as "[]", so a failure message shows every crash.
        assertEquals("[]", crashes.toString());
    }

    /** Pulling a long chat down loads its earlier messages, back to the first one. */
    @Test
    public void pullingTheChatDownLoadsItsEarlierMessages() {
        // more messages than the chat's first page (30): Anna's notes to Ben after their first two
        OtherDevice anna = new OtherDevice("anna@example.com");
        // The first badge.list item is taken as each account's badge; its id addresses the notes.
        String from = anna.call("badge.list").path("items").get(0).path("id").asText();
        String to = new OtherDevice("ben@example.com").call("badge.list").path("items").get(0).path("id").asText();
        // 35 notes plus the two seeded messages make 37, which is seven more than the first page
        // of 30.
        for (int i = 1; i <= 35; i++) {
            anna.call("chat.send", from, to, "Note " + i);
        }
        MainActivity main = home();
        logIn(main, "anna@example.com");
        Fragment chat = chatWithBen(main);
        RecyclerView messages = (RecyclerView) chat.getView().findViewById(R.id.recycler_view);
        // Exactly 30 of 37 stored messages shows that only the first page loaded.
        waitFor("the first page", () -> messages.getAdapter().getItemCount() == 30);

        Object refresh = field(chat.getView().findViewById(R.id.swipe_layout), "mListener");
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) refresh).onRefresh();
        // Each poll scrolls to the last adapter position so that row is laid out and its text
        // readable; the first seeded message shows only after the earlier page loads.
        waitFor("the first message", () -> {
            messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
            return texts(messages).contains("Hi Anna, lunch after the keynote?");
        });
    }

    @Test
    public void aProfileWhoseScoreIsPastTheTopTenShowsNoPlace() throws Exception {
        // ten more attendees with 10, 20, ... 100 points: Anna's 11 is past the ten best scores
        StringBuilder profiles = new StringBuilder(), attendees = new StringBuilder(), posts = new StringBuilder();
        // Profile number i gets its key, email and badge name from i, and the inner loop writes i
        // posts for it.
        for (int i = 1; i <= 10; i++) {
            profiles.append("{\"key\": \"p" + i + "\", \"email\": \"p" + i + "@example.com\", \"password\": \"secret\", "
                    + "\"badge\": {\"firstName\": \"Guest\", \"lastName\": \"No " + i + "\"}},");
            attendees.append("{\"profile\": \"p" + i + "\", \"checkedIn\": true},");
            for (int post = 0; post < i; post++) {
                posts.append("{\"kind\": \"post\", \"owner\": \"p" + i + "\", \"text\": \"Hello\", \"minutesAgo\": 5},");
            }
        }
        // The seed is edited by plain string replacement at three anchors: the opening of the
        // profiles array and the entries owned by anna; each appended item ends in a comma, so
        // inserting before an existing entry keeps the JSON valid, and an anchor that no longer
        // matches leaves the seed unchanged.
        String seed = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/seed.json")), "UTF-8")
                .replace("\"profiles\": [", "\"profiles\": [" + profiles)
                .replace("{\"profile\": \"anna\", \"checkedIn\": true, \"personalSchedule\"",
                        attendees + "{\"profile\": \"anna\", \"checkedIn\": true, \"personalSchedule\"")
                .replace("{\"kind\": \"post\", \"owner\": \"anna\", \"text\": \"Looking",
                        posts + "{\"kind\": \"post\", \"owner\": \"anna\", \"text\": \"Looking");
        // Restarts the server on a free port with the edited seed, as withSeed does, and brings
        // back a plain one in finally.
        server.stop();
        server = StandInServer.start(0, seed);
        try {
            server.pointAppHere();
            Fragment people = openFromDrawer(home(), "People");
            waitFor("the attendees", () -> texts(people.getView()).contains("Anna Berg"));
            View view = click(people, "Anna Berg").getView();
            // The score view is checked for null because the profile's layout may not hold it yet.
            waitFor("Anna's score", () -> view.findViewById(R.id.attendeeInfoScore) != null
                    && "11 points".equals(((TextView) view.findViewById(R.id.attendeeInfoScore)).getText().toString()));
            // With more than ten attendees scoring above her, the place row stays hidden.
            assertEquals(View.GONE, view.findViewById(R.id.attendeeInfoPlaceLayout).getVisibility());
        } finally {
            server.stop();
            server = StandInServer.start(0);
            server.pointAppHere();
        }
    }

    @Test
    public void contactScanShowsMyBadgeCodeOnceLoggedIn() {
        MainActivity main = home();
        ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
        // Before log-in the drawer lists People but not contact scan; logging in adds it.
        waitFor("the built-in features", () -> featureNames(menu).contains("People"));
        assertFalse(featureNames(menu).contains("Contact scan"));
        logIn(main, "anna@example.com");
        Fragment scan = openFromDrawer(main, "Contact scan");
        assertTrue(scan instanceof ContactScanFragment);
        ImageView barcode = (ImageView) scan.getView().findViewById(R.id.barcode_view);
        // The barcode's drawable is set only once the badge's code has loaded.
        waitFor("my badge's code", () -> barcode.getDrawable() != null);
    }

    static Fragment openFilteredList() {
        Fragment people = openFromDrawer(home(), "People");
        waitFor("the attendees", () -> texts(people.getView()).contains("Ben Cole"));
        // The People activity's filter item starts the filtered list screen, which follow then
        // starts.
        Shadows.shadowOf(people.getActivity()).clickMenuItem(R.id.menu_filter);
        Fragment filtered = follow(people.getActivity());
        assertTrue(filtered instanceof AttendeeFilteredListFragment);
        waitFor("the list", () -> texts(filtered.getView().findViewById(R.id.list)).contains("Ben Cole"));
        return filtered;
    }

    static Fragment openFromDrawer(MainActivity main, String name) {
        ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
        // The drawer fills asynchronously, so the name is waited for first; the loop taps the
        // first entry with that name.
        waitFor("the drawer's " + name, () -> featureNames(menu).contains(name));
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Feature && name.equals(((Feature) adapter.getItem(i)).name)) {
                menu.performItemClick(menu.getChildAt(0), i, adapter.getItemId(i));
                break;
            }
        }
        // follow gives the fragment of the screen the tap started.
        return follow(main);
    }

    /** From the People list, Ben's profile, then the chat with him it opens. */
    static Fragment chatWithBen(MainActivity main) {
        Fragment people = openFromDrawer(main, "People");
        waitFor("the attendees", () -> texts(people.getView()).contains("Ben Cole"));
        Fragment profile = click(people, "Ben Cole");
        // Waiting for the send-message text means the profile's message button is shown before it
        // is clicked.
        waitFor("Ben's profile", () -> texts(profile.getView()).contains("Send message"));
        profile.getView().findViewById(R.id.attendeeMessage).performClick();
        return follow(profile.getActivity());
    }

    /** Clicks the list row showing the text and gives the screen it opens. */
    static Fragment click(Fragment screen, String text) {
        // Rows are matched by their visible texts, so only rows already laid out can be found.
        row((RecyclerView) screen.getView().findViewById(R.id.recycler_view), text).performClick();
        return follow(screen.getActivity());
    }

    /**
     * Controller of the screen follow started last; it is static, carries over between tests, and
     * each follow replaces it.
     */
    private static ActivityController<? extends Activity> lastScreen;

    /** Starts the screen the app opened last, as Android would, and gives its fragment. */
    @SuppressWarnings("unchecked")
    static Fragment follow(Activity from) {
        // After at least one start is recorded, the queue is drained and only the last intent is
        // kept, so earlier starts are dropped rather than left for later calls.
        waitFor("the next screen", () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent;
        Intent last = null;
        while ((intent = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
            last = intent;
        }
        Class<? extends Activity> type;
        try {
            // A class name that cannot be loaded fails the test as an assertion.
            type = (Class<? extends Activity>) Class.forName(last.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // setup takes the activity through create, start, resume and visible, as Android would.
        lastScreen = Robolectric.buildActivity(type, last).setup();
        FragmentActivity next = (FragmentActivity) lastScreen.get();
        // A screen without a content-frame fragment makes this wait time out after 15 seconds, the
        // base class's limit.
        waitFor("the screen", () -> next.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null);
        return next.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
