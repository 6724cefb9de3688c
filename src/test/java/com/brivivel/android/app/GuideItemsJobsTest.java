/*
 * Runs the guide's list features (speakers, exhibitors, sponsors and about) through the real
 * screens, starting from the home activity and its drawer. Each test opens a feature with
 * openFromDrawer, reads the texts its list shows, taps a row and checks the fragment and texts of
 * the activity that tap started. Bookmark taps are saved asynchronously, so those tests poll with
 * waitFor and read the result straight out of the test server's in-memory state through stored().
 * The about tests also edit the feature model in the running activity, which shows that a single
 * section skips the list.
 */
package com.brivivel.android.app;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.guide.AboutDetailsFragment;
import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.github.clans.fab.FloatingActionButton;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Speakers, exhibitors, sponsors and about, from the program's start. */
public class GuideItemsJobsTest extends AppTestBase {

    @Test
    public void speakersListDetailsAndBookmark() {
        // openFromDrawer returns only once the screen shows some text, so the list checks below
        // don't race the feature's first load.
        FragmentActivity screen = openFromDrawer(home(), "Speakers");
        View list = content(screen).getView();
        // containsAll checks only that the texts are there, not their order; the message prints
        // every shown text when one is missing.
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList(
                "Dana Fox", "CTO at Acme", "Eli Grant", "Designer at Globex")));

        // the star in the list bookmarks the speaker, and the briefcase reaches the server
        row(list, "Eli Grant").findViewById(R.id.item_bookmark).performClick();
        // The star's click saves in the background, so this polls until an item with that id shows
        // up in any stored briefcase.
        waitFor("the bookmark on the server", () -> stored("follow:sp-2") != null);
        // asBoolean(true) falls back to true when the path is absent, so this passes only if
        // hidden.status exists and is false, meaning a fresh bookmark is stored as visible.
        assertEquals(false, stored("follow:sp-2").path("hidden").path("status").asBoolean(true));

        row(list, "Dana Fox").performClick();
        // next(screen) builds the activity that the row click asked Android to start.
        FragmentActivity details = next(screen);
        assertTrue(content(details) instanceof SpeakerDetailsFragment);
        assertTrue(texts(content(details).getView()).toString(), texts(content(details).getView()).containsAll(
                java.util.Arrays.asList("Dana Fox", "CTO", "Acme", "Dana builds mobile products for large events.")));
    }

    @Test
    public void exhibitorDetailsShowTheBoothAndTheFabBookmarksAndUnbookmarks() {
        FragmentActivity screen = openFromDrawer(home(), "Exhibitors");
        View list = content(screen).getView();
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("Hooli", "A12", "Vandelay", "B03")));

        row(list, "Vandelay").performClick();
        View details = content(next(screen)).getView();
        assertTrue(texts(details).toString(), texts(details).containsAll(
                java.util.Arrays.asList("Vandelay", "B03", "Import and export.")));
        // The floating button's label reflects the bookmark state before the tap.
        FloatingActionButton bookmark = (FloatingActionButton) details.findViewById(R.id.menu_bookmarks);
        assertEquals("Add to favorites", bookmark.getLabelText());
        bookmark.performClick();
        // The toast is checked only after the server holds the item, because the toast follows the
        // save.
        waitFor("the bookmark on the server", () -> stored("follow:ex-2") != null);
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());

        // a second tap removes it: the server keeps it as a hidden briefcase
        resetButterKnifeDebounce();
        bookmark.performClick();
        // Plain asBoolean() falls back to false, so this waits until hidden.status turns true:
        // removing keeps the item on the server and only hides it.
        waitFor("the removal on the server", () -> stored("follow:ex-2").path("hidden").path("status").asBoolean());
        assertEquals("Removed from your favorites", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exhibitorSearchWithoutMatchShowsTheEmptyText() {
        FragmentActivity screen = openFromDrawer(home(), "Exhibitors");
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
        // The action view must be expanded before the SearchView is taken from it and given a
        // query.
        MenuItemCompat.expandActionView(item);
        SearchView search = (SearchView) MenuItemCompat.getActionView(item);

        // setQuery with submit false filters as the user types; the lowercase partial name still
        // matches, so matching here ignores case.
        search.setQuery("vandel", false);
        View list = content(screen).getView();
        // Filtering is asynchronous, so this waits for the non-matching exhibitor to leave the
        // list before checking the match.
        waitFor("one match", () -> !texts(list).contains("Hooli"));
        assertTrue(texts(list).toString(), texts(list).contains("Vandelay"));

        search.setQuery("zeppelin", false);
        TextView empty = (TextView) list.findViewById(R.id.txt_empty_view);
        // With no match, the list's empty view turns visible and repeats the query in quotes.
        waitFor("the empty text", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No results found for \"zeppelin\"", empty.getText().toString());
        assertTrue(texts(list).toString(), !texts(list).contains("Vandelay"));
    }

    @Test
    public void sponsorsGroupedByLevelAndTheirWebsiteOpens() {
        FragmentActivity screen = openFromDrawer(home(), "Sponsors");
        View list = content(screen).getView();
        List<String> shown = texts(list);
        // The level headers and sponsors must appear in this order: the Gold header, its sponsor,
        // then the Silver header, then its sponsor.
        assertTrue(shown.toString(), shown.indexOf("Gold") < shown.indexOf("Initech")
                && shown.indexOf("Initech") < shown.indexOf("Silver") && shown.indexOf("Silver") < shown.indexOf("Umbrella"));

        row(list, "Umbrella").performClick();
        FragmentActivity details = next(screen);
        View page = content(details).getView();
        assertTrue(texts(page).toString(), texts(page).containsAll(java.util.Arrays.asList("Umbrella", "Silver", "Rain or shine.")));
        TextView website = (TextView) page.findViewById(R.id.target_subsubtitle_text_view);
        website.performClick();
        // The website text opens an outside ACTION_VIEW intent instead of an in-app page;
        // getNextStartedActivity also takes that intent out of the queue.
        Intent browser = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.url() + "files/umbrella.html", browser.getDataString());
    }

    @Test
    public void aboutListOpensASection() {
        FragmentActivity screen = openFromDrawer(home(), "About");
        View list = content(screen).getView();
        // assertEquals on the whole list means exactly these two rows, in this order, with no
        // header or other text.
        assertEquals(java.util.Arrays.asList("Welcome", "Wi-Fi"), texts(list));

        row(list, "Wi-Fi").performClick();
        FragmentActivity details = next(screen);
        assertTrue(content(details) instanceof AboutDetailsFragment);
        assertEquals("Wi-Fi", ((TextView) content(details).getView().findViewById(R.id.title)).getText().toString());
        WebView web = (WebView) content(details).getView().findViewById(R.id.web_view);
        // The section body is handed to the WebView as HTML data with a base URL, not as a URL to
        // load.
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("password: welcome"));
    }

    @Test
    public void aboutWithOneSectionGoesStraightToItsDetails() {
        MainActivity main = home();
        AboutFeature about = (AboutFeature) feature(main, "About");
        // Removing the first section from the live model before opening the feature leaves exactly
        // one section.
        about.sections.remove(0);

        FragmentActivity screen = openFromDrawer(main, "About");
        // With a single section, the feature's screen hosts the details fragment itself instead of
        // a list.
        assertTrue(String.valueOf(content(screen)), content(screen) instanceof AboutDetailsFragment);
        assertEquals("Wi-Fi", ((TextView) content(screen).getView().findViewById(R.id.title)).getText().toString());
    }

    // ---- helpers

    /** Taps the drawer's feature and starts the screen the app asks for, as Android would. */
    static FragmentActivity openFromDrawer(MainActivity main, String name) {
        // Tapping only makes the activity request a start; next(main) creates the requested screen
        // the way Android would.
        tapDrawer(main, name);
        FragmentActivity screen = next(main);
        // The wait ends once the content fragment's view shows at least one text.
        waitFor(name + "'s items", () -> !texts(content(screen).getView()).isEmpty());
        return screen;
    }

    /** The briefcase item the server stored under the id, for any user or device; null if none. */
    @SuppressWarnings("unchecked")
    static JsonNode stored(String id) {
        // The server's private state is reached by reflection, and locked because the server's own
        // thread writes these maps while serving the app.
        Object state = field(server, "state");
        synchronized (state) {
            // The outer keys are ignored: the first inner map that holds the id wins, so when
            // several briefcases hold it the result depends on the map's iteration order.
            for (Map<String, JsonNode> items : ((Map<String, Map<String, JsonNode>>) field(state, "briefcases")).values()) {
                if (items.containsKey(id)) {
                    return items.get(id);
                }
            }
        }
        // Returning null instead of throwing lets waitFor conditions keep polling until the upload
        // lands.
        return null;
    }
}
