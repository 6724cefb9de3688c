package com.brivivel.android.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.activities.DetailsActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.model.features.base.Feature;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The drawer, search, notifications and the guide dashboard, from the splash on. */
public class DrawerSearchNotificationsJobsTest extends AppTestBase {

    @Test
    public void drawerListsTheFeaturesAndOpensTheirScreens() {
        MainActivity main = home(MainActivity.class);
        ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
        // The drawer's adapter fills asynchronously, so the test polls until two known feature
        // names appear before asserting on the full list.
        waitFor("the drawer's features", () -> featureNames(menu).contains("Speakers") && featureNames(menu).contains("Timeline"));
        System.out.println("drawer: " + featureNames(menu));
        assertTrue(featureNames(menu).toString(), featureNames(menu).containsAll(java.util.Arrays.asList(
                "Timeline", "People", "Favorites and notes", "Schedule", "Speakers", "Website")));
        // logged out, the header invites to sign up
        assertEquals(main.getString(R.string.sign_up), text(main, R.id.profile_related_text_view));

        click(menu, "Speakers");
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // `setup()` runs create, start and resume, so the speakers screen goes through its whole
        // startup from the intent the drawer started.
        MainActivity speakers = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the speakers screen", () -> content(speakers) instanceof SpeakersFragment);
    }

    @Test
    public void searchFindsSessionsSpeakersAndExhibitors() {
        MainActivity main = home(MainActivity.class);
        ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
        waitFor("the drawer's search row", () -> menu.getAdapter() != null);
        // Row 0 of the drawer is the search row, clicked through its own view rather than through
        // `click`, which only matches rows holding a Feature.
        menu.getAdapter().getView(0, null, menu).performClick();
        settle();
        DetailsActivity search = next(main, DetailsActivity.class);
        waitFor("the search screen", () -> content(search) instanceof SearchFragment);
        ListView results = (ListView) search.findViewById(R.id.list);
        TextView empty = (TextView) search.findViewById(android.R.id.empty);

        // A two-letter query over the seeded data must return one session, one speaker and one
        // exhibitor, while other names in the data must stay out of the results.
        query(search, "de");
        waitFor("the results", () -> rowTexts(results).contains("Vandelay"));
        List<String> texts = rowTexts(results);
        System.out.println("search 'de': " + texts);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "Designing for events", "Eli Grant", "Vandelay")));
        assertTrue(texts.toString(), !texts.contains("Hooli") && !texts.contains("Dana Fox") && !texts.contains("Opening keynote"));

        query(search, "zebra");
        // A query with no match may either drop the adapter or leave it empty, so both count as no
        // results.
        waitFor("no results", () -> results.getAdapter() == null || rowTexts(results).isEmpty());
        assertEquals(search.getString(R.string.no_results_found_for_s, "zebra"), empty.getText().toString());
        // Clearing the query must also clear the no-results text, not leave the last message
        // showing.
        query(search, "");
        waitFor("the empty text", () -> empty.getText().length() == 0);
    }

    @Test
    public void notificationCenterListsWhatOthersDidAndMarksThemRead() throws Exception {
        MainActivity main = home(MainActivity.class);
        LeftMenuFragment drawer = (LeftMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.left_menu_container);
        waitFor("the drawer", () -> drawer.getView() != null);
        logIn(drawer, "anna@example.com", "secret");
        // the header shows the user's badge and the notification counter
        waitFor("Anna's header", () -> "Anna Berg".equals(text(main, R.id.profile_related_text_view)));
        // back from the login screen, the drawer polls the notifications again
        homeController.pause().resume();
        // The counter text is padded with spaces. The two are Ben's like and Ben's reply on Anna's
        // post.
        waitFor("the notification counter", () -> " 2 ".equals(text(main, R.id.notifications_counter_text)));

        main.findViewById(R.id.notifications_container).performClick();
        settle();
        Activity centre = next(main, com.brivivel.android.app.activities.ModalActivity.class);
        ListView list = ((se.emilsjolander.stickylistheaders.StickyListHeadersListView)
                centre.findViewById(R.id.notifications_list)).getWrappedList();
        // The list may take several loads to fill, so the test waits for at least two rows before
        // reading them.
        waitFor("Ben's like and reply", () -> rowTexts(list).size() >= 2);
        List<String> texts = rowTexts(list);
        System.out.println("notifications: " + texts);
        assertTrue(texts.toString(), texts.contains(centre.getString(R.string.notification_liked_post, "Ben Cole")));
        assertTrue(texts.toString(), texts.contains(centre.getString(R.string.notification_commented_post, "Ben Cole")));

        // opening the centre marks them read through the briefcase: the drawer's counter goes, and
        // the server holds the marker at the newest notification
        TextView counter = (TextView) main.findViewById(R.id.notifications_counter_text);
        waitFor("the counter to go", () -> counter.getVisibility() == android.view.View.GONE);
        Fragment centreScreen = content((FragmentActivity) centre);
        String newest = ((com.brivivel.android.app.providers.ReactiveDataFacade) field(centreScreen, "reactiveDataFacade"))
                .getNotifications().toBlocking().first().get(0).getId();
        OtherDevice anna = new OtherDevice("anna@example.com");
        // The server side is read through a separate device logged in as the same user, so the
        // check does not use the app's own state.
        waitFor("the marker on the server", () -> newest.equals(readMarker(anna)));
        // a new sync keeps it
        com.brivivel.android.app.persistance.BriefcaseHelper briefcases =
                (com.brivivel.android.app.persistance.BriefcaseHelper) field(centreScreen, "briefcaseHelper");
        // `last()` blocks until the whole sync stream completes.
        briefcases.sync().toBlocking().last();
        waitFor("the sync's answer stored", () -> true);
        // After the extra sync there is exactly one notification-read briefcase stored, so syncing
        // neither drops nor duplicates it.
        assertEquals(1, briefcases.loadFromStorage().stream().filter(b -> b instanceof
                com.brivivel.android.app.model.briefcase.NotificationReadBriefcase).count());
        assertEquals(android.view.View.GONE, counter.getVisibility());
        assertEquals(newest, readMarker(anna));
    }

    @Test
    public void notificationCenterLoadsTheNotificationsPastTheServersFirstPage() throws Exception {
        // The ten replies change the server's data. The finally block stops that server, starts a
        // new one and points the app at it, so later tests see the seeded data again.
        try {
            // ten more replies from Ben: twelve notifications, the server's pages hold ten
            OtherDevice ben = new OtherDevice("ben@example.com");
            for (com.fasterxml.jackson.databind.JsonNode item : ben.call("timeline.fetch").path("items")) {
                if (item.toString().contains("Looking forward to the keynote")) {
                    // Ten replies plus the existing like and reply make twelve notifications, two
                    // more than a server page holds, so the centre must request a second page.
                    for (int i = 1; i <= 10; i++) {
                        ben.call("content.replyTo", item.path("id").asText(), "Reply " + i);
                    }
                }
            }
            MainActivity main = home(MainActivity.class);
            LeftMenuFragment drawer = (LeftMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.left_menu_container);
            waitFor("the drawer", () -> drawer.getView() != null);
            logIn(drawer, "anna@example.com", "secret");
            main.findViewById(R.id.notifications_container).performClick();
            settle();
            Activity centre = next(main, com.brivivel.android.app.activities.ModalActivity.class);
            ListView list = ((se.emilsjolander.stickylistheaders.StickyListHeadersListView)
                    centre.findViewById(R.id.notifications_list)).getWrappedList();
            // the oldest, Ben's like, stands on the second page
            waitFor("all twelve", () -> list.getAdapter() != null && list.getAdapter().getCount() == 12
                    && rowTexts(list).contains(centre.getString(R.string.notification_liked_post, "Ben Cole")));
        } finally {
            server.stop();
            server = StandInServer.start(0);
            server.pointAppHere();
        }
    }

    @Test
    public void drawerOpensAnExternalWebFeatureInTheBrowser() throws Exception {
        // `withSeed` runs the block against seed data with this replacement applied, turning the
        // website feature into one that opens outside the app.
        withSeed(seed -> seed.replace("\"openExternal\": false", "\"openExternal\": true"), () -> {
            MainActivity main = home(MainActivity.class);
            ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
            // the shipped snapshot first, then the server's
            waitFor("the server's external website", () -> isExternal(menu, "Website"));
            click(menu, "Website");
            Intent browser = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(server.url() + "files/website.html", browser.getDataString());
        });
    }

    /**
     * Running under GuideApp makes `builder_is_social` read false, so the splash opens
     * GuideActivity instead of MainActivity.
     */
    @Test
    @org.robolectric.annotation.Config(application = GuideApp.class)
    public void guideDashboardOpensFeaturesInGridAndList() {
        com.brivivel.android.app.activities.GuideActivity guide = home(com.brivivel.android.app.activities.GuideActivity.class);
        waitFor("the dashboard", () -> content(guide) instanceof com.brivivel.android.app.fragments.guide.GuideDashboardFragment);
        // The grid exists only after the dashboard inflates, so both its presence and its nine
        // features are awaited together.
        waitFor("the grid", () -> guide.findViewById(R.id.guide_dashboard_grid_view) != null
                && featureNames((AdapterView<?>) guide.findViewById(R.id.guide_dashboard_grid_view)).size() == 9);
        AdapterView<?> grid = (AdapterView<?>) guide.findViewById(R.id.guide_dashboard_grid_view);
        System.out.println("guide grid: " + featureNames(grid));
        assertEquals(java.util.Arrays.asList("Schedule", "Speakers", "Sponsors", "Exhibitors", "About",
                "Venue", "News", "Twitter", "Website"), featureNames(grid));
        click(grid, "Speakers");
        com.brivivel.android.app.activities.DetailsGuideActivity speakers = next(guide, com.brivivel.android.app.activities.DetailsGuideActivity.class);
        waitFor("the speakers screen", () -> content(speakers) instanceof SpeakersFragment);

        // the guide bar: search over the dashboard, and back to the start screen
        guide.findViewById(R.id.guide_second).performClick();
        // The second guide-bar button swaps the dashboard for search in the same activity, and the
        // first swaps it back.
        waitFor("search in the guide", () -> content(guide) instanceof SearchFragment);
        guide.findViewById(R.id.guide_first).performClick();
        waitFor("the dashboard again", () -> content(guide) instanceof com.brivivel.android.app.fragments.guide.GuideDashboardFragment);

        // the list form, opened the way the app opens a screen
        guide.switchContent(com.brivivel.android.app.fragments.guide.GuideDashboardListFragment.newInstance());
        com.brivivel.android.app.activities.DetailsGuideActivity listed = next(guide, com.brivivel.android.app.activities.DetailsGuideActivity.class);
        waitFor("the list", () -> featureNames((AdapterView<?>) listed.findViewById(R.id.guide_dashboard_list_view)).contains("Exhibitors"));
        click((AdapterView<?>) listed.findViewById(R.id.guide_dashboard_list_view), "Exhibitors");
        com.brivivel.android.app.activities.DetailsGuideActivity exhibitors = next(listed, com.brivivel.android.app.activities.DetailsGuideActivity.class);
        waitFor("the exhibitors screen", () -> content(exhibitors) instanceof com.brivivel.android.app.fragments.guide.ExhibitorsFragment);
    }

    /** The shipped app with builder_is_social false: the guide app. */
    public static class GuideApp extends TestBrivivelApplication {
        /**
         * Created once on the first call that has base resources, then returned on every later
         * call.
         */
        private Resources guideResources;

        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            // Base resources can be null early in the application's life; base is then returned as
            // is and the wrapper is built on a later call.
            if (guideResources == null && base != null) {
                guideResources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        // `builder_is_social` always reads false here, and every other boolean
                        // comes from the real resources.
                        return id != R.bool.builder_is_social && super.getBoolean(id);
                    }
                };
            }
            return guideResources != null ? guideResources : base;
        }
    }

    // ---- helpers

    /** The version of the notification read marker the server stores for the user, or null. */
    private static String readMarker(OtherDevice user) {
        // Each call runs a full briefcase sync for the user. The first `notification.read` item
        // gives its version; with none the result is null.
        for (com.fasterxml.jackson.databind.JsonNode item : user.call("briefcase.sync").path("items")) {
            if ("notification.read".equals(item.path("type").asText())) {
                return item.path("attrs").path("version").asText();
            }
        }
        return null;
    }

    /** Types into the toolbar's search field. */
    private static void query(FragmentActivity activity, String text) {
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar);
        android.view.MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
        android.support.v7.widget.SearchView view = (android.support.v7.widget.SearchView)
                android.support.v4.view.MenuItemCompat.getActionView(item);
        view.setQuery(text, false);
        // Idling the main looper lets the search view's query listener run before the caller waits
        // on results.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Logs in through the provider the drawer holds, then refreshes the profile and badge as a login does. */
    private static void logIn(LeftMenuFragment drawer, String email, String password) throws Exception {
        ((com.brivivel.android.app.providers.SocialProvider) field(drawer, "socialProvider"))
                .login(email, password).toBlocking().first();
        ((com.brivivel.android.app.providers.datasets.ReactivePersistentDataset<?, ?>) field(drawer, "profileDataset")).update().toBlocking().last();
        ((com.brivivel.android.app.providers.datasets.ReactivePersistentDataset<?, ?>) field(drawer, "badgeDataset")).update().toBlocking().last();
    }

    /** The texts of every row the list's adapter draws. */
    private static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A null adapter yields an empty list, which the no-results wait relies on.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Passing no convert view makes the adapter build a fresh row for each position, so
            // rows off screen are read too.
            collectTexts(adapter.getView(i, null, list), texts);
        }
        return texts;
    }

    private static void collectTexts(android.view.View view, List<String> texts) {
        // Only non-empty text views are kept. A TextView subclass that is also a ViewGroup is read
        // as text, and its children are not visited.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** From the launcher to the home screen the splash opens. */
    private static <T extends Activity> T home(Class<T> expected) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash forwards only after its own startup work, so the test polls until it has
        // started another activity.
        waitFor("the home screen", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = Shadows.shadowOf(splash).getNextStartedActivity();
        // The splash chooses the home class, and this checks it chose the one the test expects.
        assertEquals(expected.getName(), home.getComponent().getClassName());
        // The controller is kept so a test can later pause and resume the home screen through the
        // same instance.
        homeController = Robolectric.buildActivity(expected, home).setup();
        return expected.cast(homeController.get());
    }

    /**
     * Shared by all tests and overwritten on each `home` call, so it always refers to the latest
     * home screen.
     */
    private static org.robolectric.android.controller.ActivityController<? extends Activity> homeController;

    /** Lets the drawer close and the screen switch it delays run. */
    private static void settle() {
        // Advances the main looper's clock by one second, running posted and delayed work that
        // falls inside it.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static boolean isExternal(AdapterView<?> list, String name) {
        // Returns false both when no web feature has this name and when the adapter is missing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof com.brivivel.android.app.model.features.guide.WebViewFeature
                    && name.equals(((Feature) item).name)) {
                return ((com.brivivel.android.app.model.features.guide.WebViewFeature) item).webview.openExternal;
            }
        }
        return false;
    }

    /** Taps the row of the feature with this name, as the user would. */
    private static void click(AdapterView<?> list, String name) {
        android.widget.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Feature && name.equals(((Feature) adapter.getItem(i)).name)) {
                // The click goes through the list's item listener with no row view, by position
                // and id, as the app's drawer handles it.
                list.performItemClick(null, i, adapter.getItemId(i));
                settle();
                return;
            }
        }
        // The failure message lists the names that were present, to show what the adapter held
        // instead.
        throw new AssertionError(name + " not in " + featureNames(list));
    }
}
