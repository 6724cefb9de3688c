/*
 * Robolectric tests drive the app from its launcher through ticketing login and barcode checks,
 * the powered-by demo form, push notifications, analytics events and the no-internet bar.
 * Ticketing tests run inside withTicketedApp, which rewrites the seed JSON to turn ticketing on
 * and add three orders before the steps run. Push tests log a device in through the splash's
 * SocialProvider and create posts, badges and chat messages through rpc calls on separate devices.
 * They then deliver GCM receive intents to GcmIntentService and read what the shadow
 * NotificationManager holds. Analytics tests scan the events the Keen client recorded, and the
 * connectivity test swaps the shadow network info and broadcasts the change.
 */
package com.brivivel.android.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.PoweredByBrivivelFragment;
import com.brivivel.android.app.fragments.eventbrite.BarcodeScannerFragment;
import com.brivivel.android.app.fragments.eventbrite.EventbriteLoginFragment;
import com.brivivel.android.app.fragments.settings.EventBadgeSettingsFragment;
import com.brivivel.android.app.gcm.GcmIntentService;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.BuyTicketsFeature;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.keen.client.java.KeenClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Ticketing, demo requests, push and analytics, from the launcher on. */
@Config(qualifiers = "w400dp-h1600dp")
public class TicketingPushAnalyticsJobsTest extends AppTestBase {

    /**
     * Used only to build the JSON objects and arrays passed as rpc arguments.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    // ---- ticketing

    @Test
    public void logInWithAnOrderRefusesAWrongOneThenOpensTheApp() throws Exception {
        withTicketedApp(() -> {
            ModalEventActivity login = eventbriteLogin();
            assertEquals(View.VISIBLE, login.findViewById(R.id.buy_tickets_button).getVisibility());
            type(login, R.id.email_edit_text, "dora@example.com");
            // An order id not in the seed is refused with the server's not_found message.
            type(login, R.id.order_id_edit_text, "9999");
            click(login, R.id.login_button);
            assertEquals("not_found", messageOf(waitForDialog()));

            // The seeded order for this email is accepted, the login finishes and the main screen
            // is started.
            type(login, R.id.order_id_edit_text, "2001");
            click(login, R.id.login_button);
            waitFor("the home screen", login::isFinishing);
            assertEquals(MainActivity.class, nextStartedActivity());
            // the ticket is kept: the next start goes straight home
            SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor("the home screen", () -> Shadows.shadowOf(again).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(),
                    Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        });
    }

    @Test
    public void aScannedBarcodeIsVerifiedAndAnUnknownOneRefused() throws Exception {
        // The camera feature is set before the login is built, and the scan button is then
        // expected to be visible.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        withTicketedApp(() -> {
            ModalEventActivity login = eventbriteLogin();
            assertEquals(View.VISIBLE, login.findViewById(R.id.scan_button).getVisibility());
            login.findViewById(R.id.scan_button).performClick();
            // The scan button starts the scanner screen for a result; it is built from that intent
            // so its answer can be sent back to the login.
            ShadowActivity.IntentForResult scannerIntent = Shadows.shadowOf(login).getNextStartedActivityForResult();
            ModalEventActivity scanner = Robolectric.buildActivity(ModalEventActivity.class, scannerIntent.intent).setup().get();
            assertTrue(content(scanner) instanceof BarcodeScannerFragment);

            // A barcode that matches no seeded order brings the not_found dialog.
            scan(scanner, "0000000");
            assertEquals("not_found", messageOf(waitForDialog()));
            // Each scan answers the pending request, so the scan button is clicked again to issue
            // a new one.
            click(scanner, R.id.scan_button);
            // This barcode belongs to the second seeded order, so the scanner finishes with
            // RESULT_OK.
            scan(scanner, "2002001");
            waitFor("the verified ticket", scanner::isFinishing);
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultCode());

            // The scanner's result is handed to the login by hand, and the login then opens the
            // main screen.
            Shadows.shadowOf(login).receiveResult(scannerIntent.intent, Activity.RESULT_OK,
                    Shadows.shadowOf(scanner).getResultIntent());
            waitFor("the home screen", login::isFinishing);
            assertEquals(MainActivity.class, nextStartedActivity());
        });
    }

    @Test
    public void theTicketChecksInTheNewProfile() throws Exception {
        withTicketedApp(() -> {
            MainActivity main = homeWithTicket("dora@example.com", "2001");

            // Signing up after a ticket login leads to the badge settings screen to complete the
            // profile.
            ModalActivity profile = signUpToCompleteProfile(main, "dora@example.com");
            assertTrue(content(profile) instanceof EventBadgeSettingsFragment);
            // the form is filled from the ticket
            waitFor("the ticket's name", () -> "Dora".equals(fieldText(profile, R.id.first_name_edittext)));
            Shadows.shadowOf(profile).clickMenuItem(R.id.submit);
            waitFor("the check-in", profile::isFinishing);
            // After the submit the server reports the order as used, which shows the check-in
            // reached it.
            assertEquals("used", rpc(device(), "eventbrite.verifyOrder", "dora@example.com", "2001")
                    .path("result").path(0).asText());
        });
    }

    @Test
    public void aTicketUsedByAnotherProfileIsRefusedAtCheckIn() throws Exception {
        withTicketedApp(() -> {
            // The third seeded order is marked as used by another badge, so the submit must be
            // refused.
            MainActivity main = homeWithTicket("gil@example.com", "2003");

            ModalActivity profile = signUpToCompleteProfile(main, "gil@example.com");
            waitFor("the ticket's name", () -> "Gil".equals(fieldText(profile, R.id.first_name_edittext)));
            Shadows.shadowOf(profile).clickMenuItem(R.id.submit);
            assertEquals(profile.getString(R.string.ticket_is_already_used_try_again), messageOf(waitForDialog()));
        });
    }

    @Test
    public void aTicketTheServerNoLongerHoldsIsReportedNotFoundAtCheckIn() throws Exception {
        withTicketedApp(() -> {
            // The ticket login succeeds first; only the later check-in meets the missing order.
            MainActivity main = homeWithTicket("dora@example.com", "2001");
            // the order is refunded before the ticket checks in
            server.dropEventbriteOrder("2001");

            ModalActivity profile = signUpToCompleteProfile(main, "dora@example.com");
            waitFor("the ticket's name", () -> "Dora".equals(fieldText(profile, R.id.first_name_edittext)));
            Shadows.shadowOf(profile).clickMenuItem(R.id.submit);
            assertEquals(profile.getString(R.string.ticket_not_found), messageOf(waitForDialog()));
        });
    }

    /**
     * GuideApp makes the app open the guide dashboard instead of the main screen.
     */
    @Test
    @Config(application = DrawerSearchNotificationsJobsTest.GuideApp.class)
    public void buyTicketsOnTheDashboardOpensTheTicketPage() throws Exception {
        withTicketedApp(() -> {
            // The guide is built from whatever the splash opens, so the dashboard gets the
            // ticketing settings.
            com.brivivel.android.app.activities.GuideActivity guide = Robolectric.buildActivity(
                    com.brivivel.android.app.activities.GuideActivity.class, splashNext()).setup().get();
            // the tile comes after the nine features, on the second page
            ((android.support.v4.view.ViewPager) guide.findViewById(R.id.guide_dashboard_view_pager)).setCurrentItem(1);
            // The grid is searched for until one whose adapter holds the buy-tickets tile exists,
            // since the page fills asynchronously.
            waitFor("the buy-tickets tile", () -> grid(guide.getWindow().getDecorView()) != null);
            AdapterView<?> grid = grid(guide.getWindow().getDecorView());
            int position = tile(grid);
            assertEquals(guide.getString(R.string.buy_ticket), ((Feature) grid.getAdapter().getItem(position)).name);
            // A null view is enough because the click listener only needs the position and id.
            grid.performItemClick(null, position, grid.getAdapter().getItemId(position));
            Intent browser = Shadows.shadowOf(guide).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            // The opened page is built from the ticketing eventId placed in the seed.
            assertEquals("https://www.eventbrite.com/e/eb-2001", browser.getDataString());
        });
    }

    // ---- demo requests and the powered-by screen

    @Test
    public void poweredByScreenRefusesAMissingEmailOrNameThenRequestsTheDemo() {
        // home starts the app to its main screen; the powered-by entry appears once its container
        // turns visible.
        MainActivity main = home();
        View entry = main.findViewById(R.id.powered_by_brivivel_container);
        waitFor("the powered-by entry", () -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        waitFor("the screen switch", () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        ModalActivity screen = Robolectric.buildActivity(ModalActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(content(screen) instanceof PoweredByBrivivelFragment);
        // The label joins the builder's app id and the version with three spaces between them.
        assertEquals("App ID: " + screen.getString(R.string.builder_app_id) + "   Version: v2.7.4.2",
                ((TextView) screen.findViewById(R.id.app_id_view)).getText().toString());

        // The email check runs before the name check, so with only a name filled the email field
        // gets the error.
        type(screen, R.id.name_edit_text, "Dora Diaz");
        click(screen, R.id.request_a_demo_button);
        assertEquals(screen.getString(R.string.email_is_empty), errorOf(screen, R.id.email_edit_text));
        type(screen, R.id.email_edit_text, "dora@example.com");
        type(screen, R.id.name_edit_text, "");
        click(screen, R.id.request_a_demo_button);
        // With the email filled and the name emptied, the name field gets the required error.
        assertEquals(screen.getString(R.string.required), errorOf(screen, R.id.name_edit_text));

        type(screen, R.id.name_edit_text, "Dora Diaz");
        type(screen, R.id.phone_edit_text, "+49 30 555");
        click(screen, R.id.request_a_demo_button);
        // With email, name and phone filled the request is sent and a confirmation dialog is
        // shown.
        assertEquals(screen.getString(R.string.we_ll_be_in_touch), messageOf(waitForDialog()));
    }

    // ---- push

    @Test
    public void theSplashRegistersThePushTokenWithTheServer() {
        home();
        Context app = RuntimeEnvironment.getApplication();
        // The expected token is a fixed prefix joined with the instance id of this application.
        String token = "gcm-token-YOUR_GCM_SENDER_ID-"
                + com.google.android.gms.iid.InstanceID.getInstance(app).getId();
        // kept only once device.subscribe took it
        waitFor("the registration", () -> token.equals(PreferenceManager.getDefaultSharedPreferences(app)
                .getString("registration_id", null)));
    }

    @Test
    public void pushesOfALikeAReplyAMentionAndAnAnnouncementBecomeTheirNotifications() throws Exception {
        // Both users' data come from the seed; the rpc calls below act as separate devices logged
        // into each profile.
        logInAs("anna@example.com");
        String anna = device("anna@example.com");
        String ben = device("ben@example.com");
        String likeId = null;
        String replyId = null;
        // The like and reply stories in the user's feed give the object ids used as the pushes'
        // tags.
        for (JsonNode story : rpc(anna, "notify.fetch").path("result").path("items")) {
            if ("like".equals(story.path("type").asText())) {
                likeId = story.path("entry").path("object").path("id").asText();
            } else if ("reply".equals(story.path("type").asText())) {
                replyId = story.path("entry").path("object").path("id").asText();
            }
        }
        // The mention points at the user's attendee id, so the other user's post mentions them.
        ObjectNode mention = JSON.createObjectNode().put("type", "mention")
                .put("attendee", rpc(anna, "attendee.me").path("result").path("id").asText());
        String postId = rpc(ben, "content.post.create", "See you there, Anna!",
                JSON.createArrayNode().add(mention), null).path("result").path(0).asText();

        // push takes key-value pairs: the first pair names the push kind with the object id, and
        // message carries the text.
        push("notify", likeId, "message", "Ben Cole liked your post");
        push("notify", replyId, "message", "Ben Cole replied to your post");
        NotificationManager manager = notificationManager();
        // Waiting for the first two before sending the rest keeps the like's notification older
        // than the mention's.
        waitFor("two notifications", () -> Shadows.shadowOf(manager).size() == 2);
        push("notify", postId, "message", "Ben Cole mentioned you");
        // the organizers' announcement
        push("announcement", "a-1", "message", "Doors open at 8:30");
        waitFor("four notifications", () -> Shadows.shadowOf(manager).size() == 4);
        // The announcement's title is the app name; the other three use their message as title and
        // each kind has its own icon.
        assertNotification(manager.getActiveNotifications(), "a-1", R.drawable.ic_announcement_statusbar,
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        assertNotification(manager.getActiveNotifications(), likeId, R.drawable.ic_like_statusbar, "Ben Cole liked your post");
        assertNotification(manager.getActiveNotifications(), replyId, R.drawable.ic_comment_statusbar, "Ben Cole replied to your post");
        assertNotification(manager.getActiveNotifications(), postId, R.drawable.ic_mention_statusbar, "Ben Cole mentioned you");
        // the like's notification, older than the mention's, opens the liked post
        FragmentActivity liked = start(Shadows.shadowOf(Shadows.shadowOf(manager)
                .getNotification(likeId, GcmIntentService.ANNOUNCEMENT_NOTIFICATION_ID).contentIntent).getSavedIntent());
        waitFor("the liked post", () -> texts(content(liked).getView()).contains("Looking forward to the keynote! Who else is here early?"));
    }

    @Test
    public void aChatPushShowsTheSendersUnreadMessages() throws Exception {
        logInAs("anna@example.com");
        String anna = device("anna@example.com");
        String ben = device("ben@example.com");
        // The first badge of each user is taken as their chat identity.
        String annaBadge = rpc(anna, "badge.list").path("result").path("items").path(0).path("id").asText();
        String benBadge = rpc(ben, "badge.list").path("result").path("items").path(0).path("id").asText();
        String messageId = rpc(ben, "chat.send", benBadge, annaBadge, "Are you at the booth?")
                .path("result").path(0).asText();

        // The f key carries the sender's badge, which becomes the notification's tag.
        push("chat", messageId, "f", benBadge, "message", "Ben Cole: Are you at the booth?");
        NotificationManager manager = notificationManager();
        waitFor("the chat notification", () -> Shadows.shadowOf(manager).size() == 1);
        Notification notification = Shadows.shadowOf(manager).getNotification(benBadge, GcmIntentService.CHAT_NOTIFICATION_ID);
        assertNotNull(notification);
        assertEquals(R.drawable.ic_message_statusbar, notification.icon);
        assertEquals("Ben Cole", notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification lists the sender's unread messages as lines, here the pushed one and
        // one already unread.
        CharSequence[] lines = notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        List<String> texts = new ArrayList<>();
        for (CharSequence line : lines) {
            texts.add(line.toString());
        }
        assertTrue(texts.toString(), texts.contains("Are you at the booth?") && texts.contains("Hi Anna, lunch after the keynote?"));
    }

    @Test
    public void chatPushesOfTwoSendersShowTheWholeMessageAndOpenTheirOwnChats() throws Exception {
        logInAs("anna@example.com");
        String anna = device("anna@example.com");
        String ben = device("ben@example.com");
        // A third device without a seeded profile creates one and a badge for the second sender.
        String cleo = device();
        rpc(cleo, "device.createOrAcceptProfile", "brivivel", "cleo@example.com", "secret");
        String cleoBadge = rpc(cleo, "badge.new", JSON.createObjectNode().put("firstName", "Cleo").put("lastName", "Park"))
                .path("result").path(0).asText();
        String annaBadge = rpc(anna, "badge.list").path("result").path("items").path(0).path("id").asText();
        String benBadge = rpc(ben, "badge.list").path("result").path("items").path(0).path("id").asText();

        // The message itself contains a colon; the notification's text must still be the whole
        // message after the sender's name is removed.
        push("chat", rpc(cleo, "chat.send", cleoBadge, annaBadge, "meet at 10: 30").path("result").path(0).asText(),
                "f", cleoBadge, "message", "Cleo Park: meet at 10: 30");
        NotificationManager manager = notificationManager();
        waitFor("Cleo's notification", () -> Shadows.shadowOf(manager).size() == 1);
        push("chat", rpc(ben, "chat.send", benBadge, annaBadge, "Are you at the booth?").path("result").path(0).asText(),
                "f", benBadge, "message", "Ben Cole: Are you at the booth?");
        // A second sender gets its own notification under its own badge tag, making two.
        waitFor("Ben's notification", () -> Shadows.shadowOf(manager).size() == 2);
        Notification fromCleo = Shadows.shadowOf(manager).getNotification(cleoBadge, GcmIntentService.CHAT_NOTIFICATION_ID);
        assertEquals("meet at 10: 30", fromCleo.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The first sender's notification opens the chat with that sender, not the latest one.
        FragmentActivity chat = start(Shadows.shadowOf(fromCleo.contentIntent).getSavedIntent());
        waitFor("Cleo's chat", () -> texts(content(chat).getView()).contains("meet at 10: 30"));
    }

    /** A chat push whose sender's avatar fails to load still shows its notification, with the letters avatar. */
    @Test
    public void aChatPushWhoseAvatarFailsToLoadStillShowsItsNotification() throws Exception {
        logInAs("anna@example.com");
        String anna = device("anna@example.com");
        String cleo = device();
        rpc(cleo, "device.createOrAcceptProfile", "brivivel", "cleo@example.com", "secret");
        // The badge's icon points at a file on the test server, which the notification tries to
        // load as its avatar.
        String cleoBadge = rpc(cleo, "badge.new", JSON.createObjectNode().put("firstName", "Cleo").put("lastName", "Park")
                .put("icon", server.url() + "files/badge-cleo.png")).path("result").path(0).asText();
        String annaBadge = rpc(anna, "badge.list").path("result").path("items").path(0).path("id").asText();
        // the avatar's download breaks off midway
        server.answerFileOnce("/files/badge-cleo.png", "broken");

        push("chat", rpc(cleo, "chat.send", cleoBadge, annaBadge, "meet at 10: 30").path("result").path(0).asText(),
                "f", cleoBadge, "message", "Cleo Park: meet at 10: 30");
        NotificationManager manager = notificationManager();
        waitFor("Cleo's notification", () -> Shadows.shadowOf(manager).size() == 1);
        Notification fromCleo = Shadows.shadowOf(manager).getNotification(cleoBadge, GcmIntentService.CHAT_NOTIFICATION_ID);
        assertEquals("Cleo Park", fromCleo.extras.getString(Notification.EXTRA_TITLE));
        // Even with the download broken, the notification gets a large icon.
        assertNotNull(fromCleo.getLargeIcon());
    }

    // ---- analytics and connectivity

    @Test
    public void installFeatureAndObjectDetailsReachKeen() {
        // home starts the app; the install event is recorded during startup.
        MainActivity main = home();
        waitFor("the install event", () -> event("install") != null);
        assertEquals(main.getString(R.string.builder_app_id), event("install").get("appId"));
        assertEquals("Android", event("install").get("platform"));

        ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
        // position returns -1 until the drawer's adapter holds the feature, which makes it usable
        // in a wait.
        waitFor("the drawer's features", () -> position(menu, "Schedule") >= 0);
        int position = position(menu, "Schedule");
        // The row view is built by the adapter and the position doubles as the item id.
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        waitFor("the feature event", () -> event("feature") != null);
        assertEquals("schedule", event("feature").get("featureId"));
        assertEquals("feature-schedule", event("feature").get("featureType"));

        // The feature click starts a main screen for the schedule, built here from its intent.
        waitFor("the schedule", () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        BaseAppActivity schedule = (BaseAppActivity) Robolectric.buildActivity(MainActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        View days = schedule.findViewById(R.id.content_frame);
        // Clicking a session's row records the object-details event with its source feature.
        waitFor("the sessions", () -> find(days, "Opening keynote") != null);
        row(find(days, "Opening keynote")).performClick();
        waitFor("the object-details event", () -> event("object_details") != null);
        Map<String, Object> details = event("object_details");
        assertEquals("s-1", details.get("objectId"));
        assertEquals("schedule", details.get("featureId"));
        assertEquals("feature", details.get("sourceType"));
    }

    @Test
    public void losingTheConnectionShowsTheNoInternetBarUntilItIsBack() {
        // The bar must be hidden while online before the connection is dropped, or the later check
        // would prove nothing.
        MainActivity main = home();
        View bar = main.findViewById(R.id.no_internet_connection);
        waitFor("online", () -> bar.getVisibility() == View.GONE);

        // Each switch replaces the shadow network info and broadcasts the change, and the bar
        // follows it.
        connect(false);
        waitFor("the no-internet bar", () -> bar.getVisibility() == View.VISIBLE);
        connect(true);
        waitFor("the bar gone", () -> bar.getVisibility() == View.GONE);
    }

    // ---- the app's screens

    /** What the splash opens, from the launcher. */
    private static Intent splashNext() {
        // Each call builds a new splash and returns the first activity intent it starts.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the splash's next screen", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    /** An app that requires an Eventbrite ticket opens its login first. */
    private static ModalEventActivity eventbriteLogin() {
        Intent next = splashNext();
        // With ticketing required, the splash's next screen is the modal event activity holding
        // the ticket login.
        assertEquals(ModalEventActivity.class.getName(), next.getComponent().getClassName());
        ModalEventActivity login = Robolectric.buildActivity(ModalEventActivity.class, next).setup().get();
        assertTrue(content(login) instanceof EventbriteLoginFragment);
        // The buy-tickets button is shown only once the ticketing settings are loaded, so the
        // screen is ready after this.
        waitFor("the ticketing settings", () -> login.findViewById(R.id.buy_tickets_button).isShown());
        return login;
    }

    /** Logs in with the ticket's e-mail and order id and starts the home screen it opens. */
    private static MainActivity homeWithTicket(String email, String orderId) {
        ModalEventActivity login = eventbriteLogin();
        type(login, R.id.email_edit_text, email);
        type(login, R.id.order_id_edit_text, orderId);
        click(login, R.id.login_button);
        waitFor("the home screen", login::isFinishing);
        // The home screen is built from the intent the finishing login started.
        return Robolectric.buildActivity(MainActivity.class,
                Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** The barcode scanner app answers the fragment's SCAN request with this barcode. */
    private static void scan(ModalEventActivity scanner, String barcode) {
        ShadowActivity.IntentForResult request = Shadows.shadowOf(scanner).getNextStartedActivityForResult();
        // The request must be the barcode scanner's SCAN action; it is answered with a SCAN_RESULT
        // extra, which takes the pending request away.
        assertEquals("com.google.zxing.client.android.SCAN", request.intent.getAction());
        Shadows.shadowOf(scanner).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", barcode));
    }

    /** Signs up from the drawer's header; the app then asks to complete the profile. */
    private static ModalActivity signUpToCompleteProfile(MainActivity main, String email) {
        View avatar = main.findViewById(R.id.avatar_image_view);
        // The header gets its click listener only once it is wired for login, so clicking earlier
        // does nothing.
        waitFor("the log-in header", avatar::hasOnClickListeners);
        avatar.performClick();
        ModalActivity signup = next(main, ModalActivity.class);
        type(signup, R.id.emailEditText, email);
        type(signup, R.id.passwordEditText, "secret1");
        signup.findViewById(R.id.signupBtn).performClick();
        // After sign-up the app opens another modal to complete the profile.
        return next(signup, ModalActivity.class);
    }

    /** The dashboard page's grid that holds the buy-tickets tile, or null. */
    private static AdapterView<?> grid(View view) {
        // Depth-first search: the first dashboard grid holding the buy-tickets tile is returned.
        if (view.getId() == R.id.guide_dashboard_grid_view && tile((AdapterView<?>) view) >= 0) {
            return (AdapterView<?>) view;
        }
        // The instanceof check ends the loop at once for leaf views.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = grid(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int tile(AdapterView<?> grid) {
        // A grid without an adapter has no tile and gives -1.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i) instanceof BuyTicketsFeature) {
                return i;
            }
        }
        return -1;
    }

    private static int position(ListView menu, String name) {
        // Only features are matched, and a missing name gives -1 instead of an error so it can be
        // polled.
        for (int i = 0; menu.getAdapter() != null && i < menu.getAdapter().getCount(); i++) {
            Object item = menu.getAdapter().getItem(i);
            if (item instanceof Feature && name.equals(((Feature) item).name)) {
                return i;
            }
        }
        return -1;
    }

    // ---- push, Keen and connectivity as Android and the services deliver them

    /** Logs the app's device in, through the provider the splash holds. */
    private static void logInAs(String email) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the splash's next screen", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        // The splash's socialProvider field is read by name and its login observable is blocked on
        // until the first value, so the device is logged in when this returns.
        AppTestBase.<SocialProvider>field(splash, "socialProvider").login(email, "secret").toBlocking().first();
    }

    /** A push message, delivered to the app's listener service as Play services delivers it. */
    private static void push(String... data) {
        // The intent mirrors a GCM receive broadcast with the sender in its from extra.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("from", "YOUR_GCM_SENDER_ID");
        // data holds key-value pairs; an odd count makes the last key read past the array's end
        // and throw.
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        // The service is created and given one start command with flags 0 and start id 1.
        Robolectric.buildService(GcmIntentService.class, intent).create().startCommand(0, 1);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void assertNotification(android.service.notification.StatusBarNotification[] shown,
                                           String tag, int icon, String title) {
        for (android.service.notification.StatusBarNotification notification : shown) {
            if (tag.equals(notification.getTag())) {
                // Every non-chat notification checked here uses the announcement id, told apart
                // only by its tag.
                assertEquals(GcmIntentService.ANNOUNCEMENT_NOTIFICATION_ID, notification.getId());
                assertEquals(icon, notification.getNotification().icon);
                assertEquals(title, notification.getNotification().extras.getString(Notification.EXTRA_TITLE));
                return;
            }
        }
        // A tag with no notification fails the test.
        throw new AssertionError("no notification for " + tag);
    }

    /** The last event the Keen client was given with this action, or null. */
    private static Map<String, Object> event(String action) {
        Map<String, Object> found = null;
        // Only entries of the app_actions collection are scanned; the last match is kept, so the
        // latest event with that action wins.
        for (Map.Entry<String, Map<String, Object>> event : KeenClient.a().getEvents()) {
            if ("app_actions".equals(event.getKey()) && action.equals(event.getValue().get("action"))) {
                found = event.getValue();
            }
        }
        return found;
    }

    private static void connect(boolean online) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network info is a Wi-Fi type, available in both states, connected only when online
        // is true.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, online));
        // The broadcast tells the app's receivers that connectivity changed, so the bar updates.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    // ---- the ticketed app and the server

    /**
     * The shipped app with Eventbrite ticketing on (a ticket is required, tickets are sold) and
     * three orders, the last one already used by another badge.
     */
    private static void withTicketedApp(Steps steps) throws Exception {
        // The seed is edited as text: if the capacity marker or the empty eventbrite list is not
        // found, replace leaves it unchanged and ticketing stays off.
        withSeed(seed -> seed
                .replace("\"capacity\": \"single\",", "\"capacity\": \"single\", \"ticketing\": "
                        + "{\"settingsRequireLogin\": true, \"settingsSellTickets\": true, \"eventId\": \"eb-2001\"},")
                .replace("\"eventbrite\": []", "\"eventbrite\": ["
                        + "{\"orderId\": \"2001\", \"email\": \"dora@example.com\", \"barcode\": \"2001001\", \"name\": \"Dora Diaz\", \"company\": \"Initech\", \"position\": \"Tester\", \"index\": \"1\", \"quantity\": \"1\"},"
                        + "{\"orderId\": \"2002\", \"email\": \"finn@example.com\", \"barcode\": \"2002001\", \"name\": \"Finn Berg\", \"company\": \"Globex\", \"position\": \"Developer\", \"index\": \"1\", \"quantity\": \"1\"},"
                        + "{\"orderId\": \"2003\", \"email\": \"gil@example.com\", \"barcode\": \"2003001\", \"name\": \"Gil Moss\", \"index\": \"1\", \"quantity\": \"1\", \"usedBy\": \"b-elsewhere\"}]"),
                steps);
    }

    /** A new device, logged into the profile when an e-mail is given. */
    private static String device(String... email) {
        // Registering returns the new device's id; only the first email, if any, is used to log it
        // into a profile.
        String device = rpc(null, "device.register", "android", "1", "1").path("result").asText();
        if (email.length > 0) {
            rpc(device, "device.loginIntoProfile", "brivivel", email[0], "secret");
        }
        return device;
    }
}
