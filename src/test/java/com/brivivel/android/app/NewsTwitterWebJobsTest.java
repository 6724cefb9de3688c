/*
 * Runs the news, Twitter, website and settings features from the home activity, reaching each
 * screen with openFeature and waitForFragment from the base class. News entries are RssEntry items
 * and tweets are twitter4j Status items; both are read straight from the list adapters, and
 * searches are typed into the toolbar's SearchView. Posting a tweet goes through d_2, whose
 * Twitter person one test sets and the @After method clears. The helpers find views depth-first
 * and read TextView texts and the HTML data last loaded into a WebView.
 */
package com.brivivel.android.app;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.androidsocialnetworks.lib.SocialPerson;
import com.androidsocialnetworks.lib.a_2;
import com.androidsocialnetworks.lib.d_2;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.WebViewFeatureFragment;
import com.brivivel.android.app.fragments.WebViewFragment;
import com.brivivel.android.app.fragments.guide.NewTweetFragment;
import com.brivivel.android.app.fragments.guide.NewsDetailsFragment;
import com.brivivel.android.app.fragments.guide.NewsQueryFragment;
import com.brivivel.android.app.fragments.guide.TweetDetailsFragment;
import com.brivivel.android.app.fragments.guide.TwitterQueryFragment;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import twitter4j.Status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** News, Twitter and web pages, from the program's start against the stand-in server. */
public class NewsTwitterWebJobsTest extends AppTestBase {

    @After
    public void signOutOfTwitter() {
        // Runs after every test, so a Twitter person set by one test with d_2.setPerson doesn't
        // carry into the next.
        d_2.setPerson(d_2.TWITTER, null, null);
    }

    @Test
    public void newsListsTheFeedsEntriesAndOpensOne() {
        FragmentActivity screen = openFeature(home(), "News");
        NewsQueryFragment news = waitForFragment(screen, NewsQueryFragment.class);
        ListView list = (ListView) news.getView().findViewById(R.id.list_view);
        // The adapter is filled asynchronously, so all three entries must be there before the
        // titles are read.
        waitFor("the news entries", () -> list.getAdapter().getCount() == 3);
        // The titles must come in exactly this order, the order the list shows them.
        assertEquals("[Doors open at 8:30, Workshop rooms changed, Keynote slides online]", titles(list).toString());

        // Clicks the second entry, at position 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        NewsDetailsFragment details = waitForFragment(next(screen), NewsDetailsFragment.class);
        assertEquals("Workshop rooms changed", text(details, R.id.title));
        // The entry's body is loaded into the WebView as HTML data, not as a URL.
        assertTrue(Shadows.shadowOf((WebView) details.getView().findViewById(R.id.web_view))
                .getLastLoadDataWithBaseURL().data.contains("The workshops move to room 2."));
    }

    @Test
    public void aNewsSearchThatMatchesNothingShowsTheEmptyText() {
        FragmentActivity screen = openFeature(home(), "News");
        NewsQueryFragment news = waitForFragment(screen, NewsQueryFragment.class);
        ListView list = (ListView) news.getView().findViewById(R.id.list_view);
        waitFor("the news entries", () -> list.getAdapter().getCount() == 3);

        // The query matches a substring of a single entry, so one row is left.
        search(screen, "room");
        waitFor("the filtered entries", () -> list.getAdapter().getCount() == 1);
        search(screen, "zebra");
        // This list's empty view uses a different id than the guide lists.
        TextView empty = (TextView) news.getView().findViewById(R.id.empty_text_view);
        waitFor("the empty text", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No results found for \"zebra\"", empty.getText().toString());
    }

    /** A feed that can't be loaded says so, and says so again on a pull, without crashing the app. */
    @Test
    public void aFeedThatFailsToLoadSaysSoAgainOnAPull() throws Exception {
        // the news feature names a feed the feed service doesn't know
        withSeed(seed -> seed.replace("${BASE}rss/news.xml", "${BASE}rss/gone.xml"), () -> {
            List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            // Exceptions that no other handler catches, on any thread, are collected here so the
            // test can assert that none happened.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
            try {
                NewsQueryFragment news = waitForFragment(openFeature(home(), "News"), NewsQueryFragment.class);
                // The expected text comes from the app's resources.
                String failed = news.getString(R.string.couldnt_load_news_feed);
                waitFor("the error", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
                // By the time the error toast shows, no crash may have happened.
                assertEquals("[]", crashes.toString());
                // Clearing the toasts makes the next wait require a new toast, not the one already
                // shown.
                ShadowToast.reset();

                // the user pulls the list down: the feed is asked for again
                Object pull = field(news.getView().findViewById(R.id.swipe_refresh_layout), "mListener");
                ((SwipeRefreshLayout.OnRefreshListener) pull).onRefresh();
                waitFor("the error again", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
            } finally {
                // The previous handler is restored even when an assertion fails.
                Thread.setDefaultUncaughtExceptionHandler(previous);
            }
        });
    }

    @Test
    public void twitterListsTheQuerysTweetsAndOpensOne() {
        FragmentActivity screen = openFeature(home(), "Twitter");
        TwitterQueryFragment tweets = waitForFragment(screen, TwitterQueryFragment.class);
        ListView list = (ListView) tweets.getView().findViewById(R.id.list_view);
        // The tweets arrive asynchronously, so the test waits for all three rows.
        waitFor("the tweets", () -> list.getAdapter().getCount() == 3);
        // Adapter items are twitter4j Status objects, and the one at index 0 is checked as the
        // newest.
        Status newest = (Status) list.getAdapter().getItem(0);
        assertEquals("Doors open at 8:30. See you soon #democonf", newest.getText());

        // Clicks the second tweet, at position 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        TweetDetailsFragment details = waitForFragment(next(screen), TweetDetailsFragment.class);
        // The details fill in asynchronously, so the test waits for some tweet text first.
        waitFor("the tweet", () -> !text(details, R.id.tweet_text).isEmpty());
        assertEquals("Rehearsing my keynote for #democonf", text(details, R.id.tweet_text));
        assertEquals("@danafox", text(details, R.id.source));
        assertEquals("Hamburg", text(details, R.id.location));

        // starring needs a connected Twitter account
        details.getView().findViewById(R.id.star).performClick();
        // No Twitter person is set in this test, so starring only shows the toast.
        assertEquals(details.getString(R.string.please_connect_twitter), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewTweetIsPostedOnceTwitterIsConnected() {
        MainActivity main = home();
        // The test logs in before opening the Twitter screen.
        logIn(main, "anna@example.com");
        FragmentActivity screen = openFeature(main, "Twitter");
        TwitterQueryFragment tweets = waitForFragment(screen, TwitterQueryFragment.class);
        // The Twitter person is set after the screen is open and before composing starts.
        d_2.setPerson(d_2.TWITTER, new SocialPerson(), new a_2("token", "secret"));

        tweets.onOptionsItemSelected(new RoboMenuItem(1));
        // Selecting the menu item brings up a dialog, and its positive button is what opens the
        // compose screen.
        waitFor("the connect dialog", () -> ShadowDialog.getLatestDialog() != null);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        NewTweetFragment compose = waitForFragment(next(screen), NewTweetFragment.class);
        TextView message = (TextView) compose.getView().findViewById(R.id.message);
        // The compose box starts with the hashtag and a trailing space, so the appended text
        // follows after that space.
        assertEquals("#democonf ", message.getText().toString());
        message.append("See you there");

        compose.onOptionsItemSelected(new RoboMenuItem(R.id.send_send_send));
        // The post is sent asynchronously, so the test waits for d_2 to record it.
        waitFor("the post", () -> !d_2.postedMessages(d_2.TWITTER).isEmpty());
        assertEquals("[#democonf See you there]", d_2.postedMessages(d_2.TWITTER).toString());
        waitFor("the toast", () -> ShadowToast.getLatestToast() != null);
        // The resource name is used as it stands.
        assertEquals(compose.getString(R.string.sucessfully_posted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWebFeatureOpensItsPageInTheApp() {
        FragmentActivity screen = openFeature(home(), "Website");
        WebViewFeatureFragment page = waitForFragment(screen, WebViewFeatureFragment.class);
        WebView web = (WebView) page.getView().findViewById(R.id.web_view);
        // The website feature loads its page as a URL, unlike the pages that are loaded as data.
        assertEquals(server.url() + "files/website.html", Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals("Website", page.getTitle(screen));
    }

    @Test
    public void theSettingsOpenTheTermsAndPrivacyPagesFromTheAssets() {
        MainActivity main = home();
        // switchContent asks for a new activity to host the settings, which next(main) then
        // creates.
        main.switchContent(GeneralSettingsFragment.newInstance(null));
        FragmentActivity settings = next(main);
        waitForFragment(settings, GeneralSettingsFragment.class);

        settings.findViewById(R.id.terms_of_services).performClick();
        WebViewFragment terms = waitForFragment(next(settings), WebViewFragment.class);
        assertEquals(settings.getString(R.string.terms_of_services), terms.getTitle(settings));
        // The terms page comes from the app's assets and is loaded into the WebView as HTML data.
        assertTrue(webData(terms).contains("<h1>Terms of Service</h1>"));

        // Resets ButterKnife's debounce so the second click, right after the first, is not
        // dropped.
        resetButterKnifeDebounce();
        settings.findViewById(R.id.private_policy).performClick();
        WebViewFragment privacy = waitForFragment(next(settings), WebViewFragment.class);
        assertEquals(settings.getString(R.string.private_policy), privacy.getTitle(settings));
        assertTrue(webData(privacy).contains("<h1>Privacy Policy</h1>"));
    }

    // ---- helpers

    private static String webData(Fragment fragment) {
        // Reads the data passed to the last loadDataWithBaseURL call; the fragment's view must
        // already exist.
        return Shadows.shadowOf((WebView) fragment.getView().findViewById(R.id.web_view))
                .getLastLoadDataWithBaseURL().data;
    }

    /** Types into the toolbar's search box. */
    private static void search(Activity screen, String query) {
        // The toolbar is found by type from the window's decor view, so no toolbar id is needed.
        Toolbar toolbar = find(screen.getWindow().getDecorView(), Toolbar.class);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // setQuery with submit false filters as the user types, without a submit.
        searchView.setQuery(query, false);
    }

    /**
     * Searches depth-first from the given view, returning the first match in pre-order (the view
     * itself before its children) or null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The news adapter's items are RssEntry objects, and their titles are collected in
            // adapter order.
            titles.add(((com.brivivel.android.app.model.rss.RssFeed.RssEntry) list.getAdapter().getItem(i)).title);
        }
        return titles;
    }

    private static String text(Fragment fragment, int id) {
        // The fragment's view must already exist and the id must name a TextView, or this call
        // fails.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
