/*
 * Robolectric tests that drive the timeline feed from app start: each test starts the app, may log
 * in through the app's own log-in form, acts on feed rows or on activities the app starts, and
 * polls with waitFor until the expected text or state appears. Rows are read by laying the
 * RecyclerView out at each adapter position and collecting the visible text of each bound holder,
 * so assertions check rendered text, prefixed by the holder's class name. Outages run inside
 * withServerUnreachable or against a socket that never answers, and crashesDuring gathers any
 * throwable raised meanwhile. Popup menus are found through the platform's window list, since each
 * is shown in a window of its own.
 */
package com.brivivel.android.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.MentionsFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.fragments.profile.SignupFragmentBuilder;
import com.brivivel.android.app.widget.FloatLabelEditText;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The timeline, from the program's start against the stand-in server. */
public class TimelineJobsTest extends AppTestBase {

    /**
     * Without logging in, the feed holds a seeded photo, posts, an ad, a poll, an attendee summary
     * and a login row; the login row is detected by its holder's class name, which listText puts
     * before each row's text.
     */
    @Test
    public void feedShowsTheSeededContentAdsPollRecentAttendeesAndTheLoginItem() {
        MainActivity main = startApp();
        RecyclerView feed = feed(main);
        // The feed fills asynchronously, so one seeded item is awaited first, and the remaining
        // items are then checked against a single snapshot of the text.
        waitFor("the seeded feed", () -> listText(feed).contains("The main stage is ready"));
        String text = listText(feed);
        for (String seen : new String[] {"Slides of the opening keynote are in the schedule now.",
                "Looking forward to the keynote!", "Which track do you follow today?", "Visit Initech",
                "2 people joined", "TimelineLoginViewHolder"}) {
            // The failure message carries the whole snapshot, so a missing item can be compared
            // with what the rows actually showed.
            assertTrue(seen + " in " + text, text.contains(seen));
        }
    }

    @Test
    public void aTextPostIsSentAndRepliedToAndAnEmptyOneIsRefused() {
        MainActivity main = startApp();
        logInOnFeed(main, "ben@example.com");
        main.findViewById(R.id.send_message).performClick();
        Activity compose = next(main);
        SendMessageFragment composer = (SendMessageFragment) current(compose);
        // An empty message must only raise a toast; isFinishing staying false proves the composer
        // did not close.
        composer.onOptionsItemSelected(new RoboMenuItem(R.id.send_send_send));
        assertEquals("Please enter a message", ShadowToast.getTextOfLatestToast());
        assertFalse(compose.isFinishing());

        ((TextView) compose.findViewById(R.id.message_edit_text)).setText("Who joins the walk at six?");
        composer.onOptionsItemSelected(new RoboMenuItem(R.id.send_send_send));
        RecyclerView feed = feed(main);
        // The feed shows the post only after the send goes through, so this waits rather than
        // asserting at once.
        waitFor("the post in the feed", () -> listText(feed).contains("Who joins the walk at six?"));

        // its thread comes from the server (content.post.fetchThread), and a reply is added to it
        View row = row(feed, "Who joins the walk at six?");
        // The first click can land before the row's listener is bound, so the click is repeated
        // inside the poll until an activity start has been recorded.
        waitFor("the post sent", () -> { row.performClick(); return Shadows.shadowOf(main).peekNextStartedActivity() != null; });
        Activity thread = next(main);
        // The thread screen fills its message view from a fetch, so it waits for the exact post
        // text rather than only for the view to exist.
        waitFor("the thread", () -> "Who joins the walk at six?".equals(
                ((TextView) thread.findViewById(R.id.message)).getText().toString()));
        ((TextView) thread.findViewById(R.id.comment_edit_text)).setText("Count me in");
        thread.findViewById(R.id.comment_send_button).performClick();
        // The reply is looked for among the visible texts of the thread's list, so the list must
        // have rebound after the send.
        waitFor("the reply", () -> shownText(thread.findViewById(R.id.list)).contains("Count me in"));
    }

    @Test
    public void likeAndUnlikeAPost() {
        MainActivity main = startApp();
        logInOnFeed(main, "anna@example.com");
        RecyclerView feed = feed(main);
        String post = "Slides of the opening keynote are in the schedule now.";
        waitFor("the post", () -> listText(feed).contains(post));
        // The like button is a CheckedTextView: its checked state shows whether this user likes
        // the post, and its text shows the count.
        CheckedTextView like = (CheckedTextView) row(feed, post).findViewById(R.id.likeButton);
        assertFalse(like.isChecked());
        like.performClick();
        // A like rebinds the row, so the button is looked up again on each poll instead of reusing
        // the reference taken before the click.
        waitFor("liked", () -> ((CheckedTextView) row(feed, post).findViewById(R.id.likeButton)).isChecked());
        // The seeded post has no likes, so this user's single like makes the count text exactly 1.
        assertEquals("1", ((TextView) row(feed, post).findViewById(R.id.likeButton)).getText().toString());
        row(feed, post).findViewById(R.id.likeButton).performClick();
        waitFor("unliked", () -> !((CheckedTextView) row(feed, post).findViewById(R.id.likeButton)).isChecked());
    }

    @Test
    public void aPhotoPostWhoseUploadFailsShowsTheRetryAndIsSentOnRetry() throws Exception {
        MainActivity main = startApp();
        logInOnFeed(main, "anna@example.com");
        main.findViewById(R.id.send_photo).performClick();
        // Tapping the photo button starts a camera activity for a result; the test waits until
        // that start has been recorded.
        waitFor("the camera", () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        // Taking the started intent here lets the same intent be used as the key when the result
        // is delivered back.
        Intent camera = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        // The temporary file receives the downloaded image bytes, so the composer gets a path to a
        // decodable picture.
        File image = File.createTempFile("photo", ".jpg");
        // a real picture: the seeded photo's file from the stand-in server
        try (java.io.InputStream in = new java.net.URL(server.url() + "files/photo-main-stage.png").openStream()) {
            java.nio.file.Files.copy(in, image.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // A camera result is delivered with RESULT_OK and the temporary file's path under the
        // extra key PhotoActivity.RESULT_IMAGE_PATH, as if a picture had been taken.
        Shadows.shadowOf(main).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("PhotoActivity.RESULT_IMAGE_PATH", image.getPath()));
        Activity compose = next(main);
        ((TextView) compose.findViewById(R.id.message_edit_text)).setText("Our booth at noon");

        // the uploader can't reach its host: the post waits among the failed ones
        withServerUnreachable(() -> {
            ((SendMessageFragment) current(compose)).onOptionsItemSelected(new RoboMenuItem(R.id.send_send_send));
            // The main activity's container holds the entries of posts that failed to send; each
            // entry shows a notice text.
            ViewGroup failed = (ViewGroup) main.findViewById(R.id.container);
            waitFor("the failed post", () -> shownText(failed).contains("Your photo could not be sent"));
        });
        ViewGroup failed = (ViewGroup) main.findViewById(R.id.container);
        // Clicking the text of the first failed entry retries that post, now with the server
        // reachable again.
        failed.getChildAt(0).findViewById(R.id.text).performClick();
        // A successful retry removes the entry, so an empty container shows that no post is still
        // waiting.
        waitFor("no failed post left", () -> failed.getChildCount() == 0);
        RecyclerView feed = feed(main);
        waitFor("the photo in the feed", () -> listText(feed).contains("Our booth at noon"));
    }

    @Test
    public void voteInTheQuickPollOfTheTimeline() {
        MainActivity main = startApp();
        logInOnFeed(main, "ben@example.com");
        RecyclerView feed = feed(main);
        String question = "Which track do you follow today?";
        waitFor("the poll", () -> listText(feed).contains(question));
        View poll = row(feed, question);
        View submit = poll.findViewById(R.id.submit_button);
        // The submit button stays disabled until an option is chosen, which guards against sending
        // an empty vote.
        assertFalse("no option chosen yet", submit.isEnabled());
        ((ViewGroup) poll.findViewById(R.id.poll_questions)).getChildAt(1).performClick();
        // Choosing the second option, index 1 in the poll_questions group, enables the submit
        // button.
        assertTrue(submit.isEnabled());
        submit.performClick();
        // After voting, the row is rebound by a results holder; because listText writes the class
        // name directly followed by "[" and the row's first text, this match proves the poll row
        // itself switched.
        waitFor("the poll's results", () -> listText(feed).contains("PollResultsTimeLineViewHolder[" + question));
    }

    @Test
    public void aPostMarkedInappropriateWhileLoggedOutLeavesTheFeed() {
        MainActivity main = startApp();
        RecyclerView feed = feed(main);
        String post = "Looking forward to the keynote!";
        waitFor("the post", () -> listText(feed).contains(post));
        row(feed, post).findViewById(R.id.moreButton).performClick();
        // When logged out, marking as inappropriate drops the post from the feed, which the next
        // wait checks.
        chooseFromPopupMenu("Mark as inappropriate");
        waitFor("the post gone", () -> !listText(feed).contains(post));
    }

    @Test
    public void theOwnerHidesAndUnhidesAPost() {
        // The first app start only logs in; a second start follows because the timeline learns the
        // user's own posts when it is created.
        logInOnFeed(startApp(), "ben@example.com");
        // the timeline knows whose posts are the user's from its start (TimeLineFragment.onCreate)
        MainActivity main = startApp();
        RecyclerView feed = feed(main);
        String post = "Slides of the opening keynote are in the schedule now.";
        waitFor("the post", () -> listText(feed).contains(post));
        row(feed, post).findViewById(R.id.moreButton).performClick();
        chooseFromPopupMenu("Hide message");
        // Hiding a post raises an alert dialog; the test waits until it is showing, then dismisses
        // it to continue.
        waitFor("the alert", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // the owner still sees it; once the server's state is back (hidden by its owner) it can be shown again
        waitFor("the post hidden by its owner", () -> {
            row(feed, post).findViewById(R.id.moreButton).performClick();
            return popupMenu("Unhide message") != null;
        });
        chooseFromPopupMenu("Unhide message");
        // A clickable like button shows that the row is displayed as an ordinary post again.
        waitFor("shown again", () -> row(feed, post).findViewById(R.id.likeButton).isClickable());
    }

    @Test
    public void theOwnerEditsAPost() {
        logInOnFeed(startApp(), "anna@example.com");
        MainActivity main = startApp();
        RecyclerView feed = feed(main);
        String post = "Looking forward to the keynote! Who else is here early?";
        waitFor("the post", () -> listText(feed).contains(post));
        row(feed, post).findViewById(R.id.moreButton).performClick();
        chooseFromPopupMenu("Edit message");
        Activity edit = next(main);
        TextView message = (TextView) edit.findViewById(R.id.message_edit_text);
        // The edit field is prefilled with the post's text; trim ignores surrounding whitespace
        // the field may add.
        assertEquals(post, message.getText().toString().trim());
        // A message of only spaces is refused like an empty one, with the same toast.
        message.setText("  ");
        current(edit).onOptionsItemSelected(new RoboMenuItem(R.id.send_send_send));
        assertEquals("Please enter a message", ShadowToast.getTextOfLatestToast());
        message.setText("Looking forward to the keynote! Seats in row 3.");
        current(edit).onOptionsItemSelected(new RoboMenuItem(R.id.send_send_send));
        waitFor("the edited post", () -> listText(feed).contains("Seats in row 3."));
        // A second device logged in as another attendee confirms the edit reached the server,
        // since the local feed alone could show an unsent change.
        OtherDevice ben = new OtherDevice("ben@example.com");
        waitFor("the edit on the server", () -> ben.call("timeline.fetch").toString().contains("Seats in row 3."));
    }

    @Test
    public void aSecondPostSentWhileTheFirstIsPendingIsShownToo() throws IOException {
        MainActivity main = startApp();
        logInOnFeed(main, "ben@example.com");
        RecyclerView feed = feed(main);
        // The current server URL is saved so the finally block can restore it for the rest of the
        // run.
        String serverUrl = System.getProperty("app.serverUrl");
        // the server takes the requests but doesn't answer yet: both posts are pending
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty("app.serverUrl", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            // Each post goes through a fresh composer, so the second is sent while the first is
            // still waiting for an answer.
            for (String text : new String[] {"Taxi at five?", "Or the tram at six?"}) {
                main.findViewById(R.id.send_message).performClick();
                Activity compose = next(main);
                ((TextView) compose.findViewById(R.id.message_edit_text)).setText(text);
                ((SendMessageFragment) current(compose)).onOptionsItemSelected(new RoboMenuItem(R.id.send_send_send));
            }
            // Both pending posts must be listed, not only the newer one.
            waitFor("both posts", () -> listText(feed).contains("Taxi at five?") && listText(feed).contains("Or the tram at six?"));
        } finally {
            // Restoring in finally keeps later tests pointed at the real test server even when the
            // wait fails.
            System.setProperty("app.serverUrl", serverUrl);
        }
    }

    @Test
    public void editingOnesOwnReplySelectsThatReply() {
        MainActivity main = startApp();
        logInOnFeed(main, "ben@example.com");
        RecyclerView feed = feed(main);
        String post = "Looking forward to the keynote!";
        waitFor("the post", () -> listText(feed).contains(post));
        row(feed, post).performClick();
        Activity thread = next(main);
        ListView list = (ListView) thread.findViewById(R.id.list);
        String reply = "Just arrived, see you at the coffee bar.";
        waitFor("his reply", () -> shownText(list).contains(reply));
        ((View) find(list, reply).getParent()).performClick();
        // Choosing position 0 of the dialog's list picks the first option, here the edit action.
        waitForDialog().getListView().performItemClick(null, 0, 0);
        // Editing copies the reply into the comment field, and the list then selects that reply's
        // row.
        waitFor("the reply in the field", () -> reply.equals(text(thread, R.id.comment_edit_text)));
        waitFor("the reply selected", () -> list.getSelectedView() != null && shownText(list.getSelectedView()).contains(reply));
    }

    @Test
    public void aPostsThreadListsItsLikes() throws Exception {
        MainActivity main = startApp();
        RecyclerView feed = feed(main);
        String post = "Looking forward to the keynote!";
        waitFor("the post", () -> listText(feed).contains(post));
        row(feed, post).performClick();
        Activity thread = next(main);
        waitFor("the thread's reply", () -> shownText(thread.findViewById(R.id.list)).contains("Just arrived, see you at the coffee bar."));
        // The badge of users who liked the post opens a separate activity listing them.
        thread.findViewById(R.id.badge_owners).performClick();
        Activity likes = next(thread);
        RecyclerView list = (RecyclerView) likes.findViewById(R.id.recycler_view);
        waitFor("who liked it", () -> listText(list).contains("Ben Cole"));
        // a pull while the server can't be reached stops the spinner and keeps the list
        android.support.v4.widget.SwipeRefreshLayout pull = (android.support.v4.widget.SwipeRefreshLayout)
                likes.findViewById(R.id.swipe_refresh_layout);
        // setRefreshing only shows the spinner, so the listener read from the private mListener
        // field is called to start the reload as a pull would.
        java.util.List<Throwable> crashes = crashesDuring(() -> withServerUnreachable(() -> {
            pull.setRefreshing(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) field(pull, "mListener")).onRefresh();
            // A failed reload must still stop the spinner.
            waitFor("the failed refetch", () -> !pull.isRefreshing());
        }));
        // An empty list, printed as [], means no throwable was raised during the failed refresh.
        assertEquals("[]", crashes.toString());
        // The list fetched earlier stays shown after the failed refresh.
        assertTrue(listText(list).contains("Ben Cole"));
    }

    @Test
    public void aPhotosDetails() {
        MainActivity main = startApp();
        RecyclerView feed = feed(main);
        String photo = "The main stage is ready";
        // The image gets its click listener only once the photo is loaded, so the test waits for
        // both the text and the listener.
        waitFor("the photo loaded", () -> listText(feed).contains(photo)
                && row(feed, photo).findViewById(R.id.image_view).hasOnClickListeners());
        row(feed, photo).findViewById(R.id.image_view).performClick();
        Activity details = next(main);
        // The details fragment shows the photo's caption and its author once its fetch completes.
        waitFor("the photo's details", () -> shownText(current(details).getView()).contains(photo)
                && shownText(current(details).getView()).contains("Ben Cole"));
    }

    /** A photo's reply button opens its comments, loaded, with the reply field. */
    @Test
    public void aPhotoPostsCommentsOpen() {
        MainActivity main = startApp();
        RecyclerView feed = feed(main);
        String photo = "The main stage is ready";
        waitFor("the photo's reply button", () -> listText(feed).contains(photo)
                && row(feed, photo).findViewById(R.id.replyButton).hasOnClickListeners());
        row(feed, photo).findViewById(R.id.replyButton).performClick();
        Activity comments = next(main);
        // The progress bar leaving the visible state marks the comments as loaded.
        waitFor("the photo's comments", () -> comments.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        assertTrue(comments.findViewById(R.id.comment_edit_text).isShown());
    }

    /** A photo's details whose fetch fails leave the app running. */
    @Test
    public void aPhotosDetailsThatCannotBeFetchedDoNotCrashTheApp() throws Exception {
        MainActivity main = startApp();
        RecyclerView feed = feed(main);
        String photo = "The main stage is ready";
        waitFor("the photo loaded", () -> listText(feed).contains(photo)
                && row(feed, photo).findViewById(R.id.image_view).hasOnClickListeners());
        // the server can't be reached while the details are fetched: nothing may crash the app then
        java.util.List<Throwable> crashes = crashesDuring(() -> {
            withServerUnreachable(() -> {
                row(feed, photo).findViewById(R.id.image_view).performClick();
                next(main);
                // The failure is detected through the crash reporter's log, which records the
                // failed fetch message instead of the app crashing.
                waitFor("the failed fetch", () -> com.crashlytics.android.Crashlytics.getInstance().core.getLogs()
                        .toString().contains("Failed to fetch photo details"));
            });
            // once the server is back, the photo opened again shows its details
            row(feed, photo).findViewById(R.id.image_view).performClick();
            Activity details = next(main);
            waitFor("the photo's details", () -> shownText(current(details).getView()).contains("Ben Cole"));
        });
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void aPostOfAnotherAttendeeAppearsAfterTheFeedsRefresh() {
        MainActivity main = startApp();
        RecyclerView feed = feed(main);
        waitFor("the seeded feed", () -> listText(feed).contains("The main stage is ready"));
        // Another device registers over rpc; the result string is its device id, passed as the
        // first argument of the later calls.
        String device = rpc(null, "device.register", "android", "1", "1").path("result").asText();
        rpc(device, "device.loginIntoProfile", "brivivel", "ben@example.com", "secret");
        // The post is created on the server by the other device, so the app can only learn of it
        // through a refresh.
        assertTrue(rpc(device, "content.post.create", "Coffee is served in hall B", null, null).has("result"));
        android.support.v4.widget.SwipeRefreshLayout swipe =
                (android.support.v4.widget.SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh);
        try {
            // the user pulls the feed down
            java.lang.reflect.Field listener = swipe.getClass().getDeclaredField("mListener");
            listener.setAccessible(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A failed reflective lookup fails the test instead of passing silently.
            throw new AssertionError(e);
        }
        waitFor("the new post", () -> listText(feed).contains("Coffee is served in hall B"));
    }

    @Test
    public void aPostMentioningAnAttendeeLinksToTheirProfile() {
        MainActivity main = startApp();
        logInOnFeed(main, "ben@example.com");
        main.findViewById(R.id.send_message).performClick();
        Activity compose = next(main);
        EditText message = (EditText) compose.findViewById(R.id.message_edit_text);
        message.setText("Lunch with ");
        // Typing the "@" as a separate append fires the text change that opens the mention picker.
        message.getText().append("@");
        waitFor("the mention picker", () -> current(compose) instanceof MentionsFragment);
        ListView attendees = (ListView) compose.findViewById(R.id.list_view);
        // More than one attendee listed shows the picker has loaded its full list before
        // filtering.
        waitFor("the attendees", () -> attendees.getAdapter() != null && attendees.getAdapter().getCount() > 1);
        ((EditText) compose.findViewById(R.id.mention)).getText().append("ann");
        // Filtering by "ann" should leave exactly one attendee, which the click below then picks.
        waitFor("Anna alone", () -> attendees.getAdapter().getCount() == 1);
        attendees.performItemClick(null, 0, 0);
        waitFor("back in the composer", () -> current(compose) instanceof SendMessageFragment);
        // The picker inserts the chosen attendee's display name after the "@".
        assertEquals("Lunch with @Anna Berg", message.getText().toString());
        message.getText().append(" at noon");
        ((SendMessageFragment) current(compose)).onOptionsItemSelected(new RoboMenuItem(R.id.send_send_send));

        RecyclerView feed = feed(main);
        String post = "Lunch with @Anna Berg at noon";
        // The mention becomes a link only once the sent post is rebound, so the wait also requires
        // a text with a ClickableSpan.
        waitFor("the post sent", () -> listText(feed).contains(post) && mentionIn(row(feed, post)) != null);
        TextView text = mentionIn(row(feed, post));
        ((android.text.Spanned) text.getText()).getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(text);
        Activity profile = next(main);
        waitFor("Anna's profile", () -> shownText(current(profile).getView()).contains("Product manager"));
    }

    @Test
    public void aGalleryAdsPictureOpensTheAdsGallery() {
        MainActivity main = startApp();
        RecyclerView feed = feed(main);
        String ad = "Meet us at booth 4";
        waitFor("the gallery ad", () -> listText(feed).contains(ad));
        // The pager's pages are created only after the ad's pictures load, and each gets its click
        // listener then.
        waitFor("its pictures loaded", () -> {
            ViewGroup pager = (ViewGroup) row(feed, ad).findViewById(R.id.ads_gallery_pager);
            return pager.getChildCount() > 0 && pager.getChildAt(0).hasOnClickListeners();
        });
        ((ViewGroup) row(feed, ad).findViewById(R.id.ads_gallery_pager)).getChildAt(0).performClick();
        Activity gallery = next(main);
        android.support.v4.view.ViewPager pictures =
                (android.support.v4.view.ViewPager) gallery.findViewById(R.id.view_pager);
        // The seeded gallery ad has two pictures, so the opened gallery's pager has two pages.
        assertEquals(2, pictures.getAdapter().getCount());
        // The gallery shows the ad's text on its button and the advertiser's name, both taken from
        // the ad that was tapped.
        assertEquals(ad, ((TextView) gallery.findViewById(R.id.ads_button)).getText().toString());
        assertEquals("Initech", ((TextView) gallery.findViewById(R.id.target_name)).getText().toString());
    }

    @Test
    public void aTextPostTheServerDidNotTakeShowsTheRetryAndIsSentOnRetry() throws Exception {
        MainActivity main = startApp();
        logInOnFeed(main, "anna@example.com");
        main.findViewById(R.id.send_message).performClick();
        Activity compose = next(main);
        ((TextView) compose.findViewById(R.id.message_edit_text)).setText("Room 2 is full, come to room 3");
        // The container of failed posts is taken before the send so the same view can be watched
        // during and after the outage.
        ViewGroup failed = (ViewGroup) main.findViewById(R.id.container);
        // the server can't be reached while the post is sent
        withServerUnreachable(() -> {
            ((SendMessageFragment) current(compose)).onOptionsItemSelected(new RoboMenuItem(R.id.send_send_send));
            // A text post uses its own failure notice, different from the photo post's.
            waitFor("the failed post", () -> shownText(failed).contains("Your message could not be sent"));
        });
        failed.getChildAt(0).findViewById(R.id.text).performClick();
        // The retry removes the failed entry once the server takes the post.
        waitFor("no failed post left", () -> failed.getChildCount() == 0);
        RecyclerView feed = feed(main);
        waitFor("the post in the feed", () -> listText(feed).contains("Room 2 is full, come to room 3"));
    }

    @Test
    public void aPostFlaggedWhileLoggedInIsReportedToTheServer() {
        MainActivity main = startApp();
        logInOnFeed(main, "anna@example.com");
        RecyclerView feed = feed(main);
        String post = "Slides of the opening keynote are in the schedule now.";
        waitFor("the post", () -> listText(feed).contains(post));
        row(feed, post).findViewById(R.id.moreButton).performClick();
        chooseFromPopupMenu("Mark as inappropriate");
        // flagsOf reads the server's stored flags, so exactly one flag proves the report reached
        // the server; it returns -1 until the post is found.
        waitFor("the flag stored", () -> flagsOf(post) == 1);
        // Either no dialog was ever shown or the last one is closed, so no error message is on
        // screen.
        assertTrue("no error", org.robolectric.shadows.ShadowDialog.getLatestDialog() == null
                || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** Logged out by another of the user's devices, a user who writes a post is asked to sign up or log in. */
    @Test
    public void aPostAfterAnotherDeviceLoggedTheUserOutAsksToLogIn() {
        MainActivity main = startApp();
        logInOnFeed(main, "anna@example.com");
        // Another device of the same user logs all devices out, so the app's session is no longer
        // valid on the server.
        new OtherDevice("anna@example.com").call("device.logoutAll");
        openFeature(main, "Speakers");  // its drawer refreshes the profile, which the server no longer gives
        RecyclerView feed = feed(main);
        // The login row returns once the app notices the session has ended.
        waitFor("the feed's login item", () -> listText(feed).contains("TimelineLoginViewHolder"));
        main.findViewById(R.id.send_message).performClick();
        // Instead of opening the composer, the app shows a dialog asking the user to create a
        // profile or log in.
        assertEquals(main.getString(R.string.create_profile_info_message), messageOf(waitForDialog()));
    }

    // ---- helpers

    /** The text view of the row that links a mention, or null. */
    private static TextView mentionIn(View view) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof android.text.Spanned
                && ((android.text.Spanned) ((TextView) view).getText()).getSpans(0, ((TextView) view).length(),
                android.text.style.ClickableSpan.class).length > 0) {
            return (TextView) view;
        }
        // The loop condition checks instanceof ViewGroup, so a leaf view that is no match ends
        // without looping.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = mentionIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** How many attendees the server counts as having flagged the content with this text. */
    private static int flagsOf(String text) {
        Object state = field(server, "state");
        // Iteration runs while holding the state object's lock, so it does not run alongside code
        // that holds the same lock.
        synchronized (state) {
            for (Object stage : AppTestBase.<java.util.Map<?, ?>>field(state, "stages").values()) {
                for (Object content : AppTestBase.<java.util.List<?>>field(stage, "content")) {
                    if (text.equals(field(content, "text"))) {
                        return AppTestBase.<java.util.Set<?>>field(content, "flaggedBy").size();
                    }
                }
            }
        }
        // -1 means no content with this exact text, so a wait for a count of 1 keeps polling.
        return -1;
    }

    /**
     * The timeline fragment adds its RecyclerView after the activity starts, so it waits until the
     * view exists.
     */
    private static RecyclerView feed(Activity main) {
        waitFor("the timeline", () -> main.findViewById(R.id.timeline_recycler_view) != null);
        return (RecyclerView) main.findViewById(R.id.timeline_recycler_view);
    }

    /** Logs in through the app's own log-in form, opened as the app opens it. */
    private static void logInOnFeed(MainActivity main, String email) {
        main.switchContent(new SignupFragmentBuilder().build());
        Activity form = next(main);
        form.findViewById(R.id.loginController).performClick();
        ((FloatLabelEditText) form.findViewById(R.id.emailEditText)).setText(email);
        ((FloatLabelEditText) form.findViewById(R.id.passwordEditText)).setText("secret");
        form.findViewById(R.id.signupBtn).performClick();
        // The form activity finishing means the server accepted the login.
        waitFor("logged in", form::isFinishing);
        RecyclerView feed = feed(main);
        // The feed shows the login row only while logged out, so its absence confirms the feed
        // noticed the login.
        waitFor("the feed without the login item", () -> !listText(feed).contains("TimelineLoginViewHolder"));
    }

    /** Clicks the entry of the popup menu shown last (a window of its own, as Android shows it). */
    private static void chooseFromPopupMenu(String title) {
        android.widget.ListView[] menu = new android.widget.ListView[1];
        waitFor("the menu", () -> (menu[0] = popupMenu(title)) != null);
        for (int i = 0; i < menu[0].getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(menu[0].getAdapter().getItem(i)))) {
                // Clicking with the entry's real item id makes the menu pass the same id that a
                // tap would.
                menu[0].performItemClick(null, i, menu[0].getAdapter().getItemId(i));
                return;
            }
        }
    }

    /** The list of a popup menu that holds the entry, or null. */
    private static android.widget.ListView popupMenu(String title) {
        // WindowManagerGlobal is a hidden platform class, so its instance, window names and root
        // views are reached by reflection.
        try {
            Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            for (String name : (String[]) windows.getClass().getMethod("getViewRootNames").invoke(windows)) {
                View root = (View) windows.getClass().getMethod("getRootView", String.class).invoke(windows, name);
                // Only the first ListView in each window is checked, which is where a popup menu
                // keeps its entries.
                android.widget.ListView list = listIn(root);
                if (list != null && list.getAdapter() != null) {
                    for (int i = 0; i < list.getAdapter().getCount(); i++) {
                        if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                            return list;
                        }
                    }
                }
            }
            // null keeps a caller's waitFor polling until the menu's window exists.
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search for the first ListView, the view itself included; null if the tree holds
     * none.
     */
    private static android.widget.ListView listIn(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * The fragment shown in content_frame; the cast requires a FragmentActivity.
     */
    private static Fragment current(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Every row of the feed, scrolled into view in turn: its holder's type and its texts. */
    private static String listText(RecyclerView feed) {
        StringBuilder text = new StringBuilder();
        // The adapter's count is read again on each step, so rows added while scanning are
        // included.
        for (int i = 0; feed.getAdapter() != null && i < feed.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holderAt(feed, i);
            if (holder != null) {
                text.append(holder.getClass().getSimpleName()).append(shownText(holder.itemView)).append('\n');
            }
        }
        // back at the top, where the feed follows its updates (TimeLineFragment.followUpdates)
        holderAt(feed, 0);
        return text.toString();
    }

    /**
     * Returns the first row whose visible text contains the substring and throws AssertionError
     * when no row matches.
     */
    private static View row(RecyclerView feed, String text) {
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holderAt(feed, i);
            if (holder != null && shownText(holder.itemView).contains(text)) {
                // Scrolls back to the top before returning, as listText does.
                holderAt(feed, 0);
                return holder.itemView;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * Scrolling only records the target position; the explicit measure and layout at a fixed 1080
     * by 1920 size bind the holders, so findViewHolderForAdapterPosition can find it, and it
     * returns null if the position is not bound.
     */
    private static RecyclerView.ViewHolder holderAt(RecyclerView feed, int position) {
        feed.scrollToPosition(position);
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 1920);
        return feed.findViewHolderForAdapterPosition(position);
    }

    /**
     * Brackets each TextView's text so neighbouring texts stay apart; views that are not TextViews
     * or ViewGroups add nothing.
     */
    private static String shownText(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Only VISIBLE children count, so a group holding a shown "A" and a hidden "B"
                // gives "[A]".
                if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                    text.append(shownText(group.getChildAt(i)));
                }
            }
        }
        return text.toString();
    }
}
