/*
 * Runs the map features from the home activity: the venue's Google map markers and place list, the
 * venue group filter, the interactive floor plans with their tappable booths and download
 * progress, and the exhibit map images saved to the app's external files. Views and fragments
 * appear asynchronously, so the child helper polls a parent's child fragments until one of the
 * wanted type has a view, and shownMap draws the map until its image is ready. Some tests change
 * how the test server answers, through answerFileOnce, withSeed or by editing its state in place.
 * The config-removal test then swaps in a new server, so later tests don't see the edited config.
 */
package com.brivivel.android.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.guide.ExhibitMapQueryFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorDetailsFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFragment;
import com.brivivel.android.app.fragments.guide.MapFragment;
import com.brivivel.android.app.fragments.guide.MapListFragment;
import com.brivivel.android.app.fragments.guide.PlaceFragment;
import com.brivivel.android.app.widget.InteractiveMapView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static com.brivivel.android.app.GuideItemsJobsTest.openFromDrawer;

/** Maps, from the program's start. */
public class MapsJobsTest extends AppTestBase {

    @Test
    public void venuePlacesAsMarkersAndAsAListAndAPlacesDetails() {
        FragmentActivity screen = openFromDrawer(home(), "Venue");
        Fragment feature = content(screen);
        // The map and the list are both child fragments of the feature's fragment, and child waits
        // until each has its view.
        Fragment map = child(feature, MapFragment.class);
        View list = child(feature, MapListFragment.class).getView();
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList(
                "Congress Center", "Alexanderplatz 1, Berlin", "Cafe Nord", "Karl-Marx-Allee 3, Berlin")));

        GoogleMap googleMap = child(map, SupportMapFragment.class).getMap();
        // Markers are added after the places load, so the test waits for both before looking for
        // one.
        waitFor("the markers", () -> googleMap.getMarkers().size() == 2);
        Marker cafe = null;
        for (Marker marker : googleMap.getMarkers()) {
            // The marker is picked by its exact coordinates, which match the second place's;
            // LatLng.equals compares latitude and longitude exactly.
            if (marker.getPosition().equals(new LatLng(52.5206, 13.4180))) {
                cafe = marker;
            }
        }
        // The click must be reported as handled, and handling it is what starts the place's screen
        // checked below.
        assertTrue(googleMap.clickMarker(cafe));
        FragmentActivity details = next(screen);
        assertTrue(String.valueOf(content(details)), content(details) instanceof PlaceFragment);
        assertTrue(texts(content(details).getView()).toString(), texts(content(details).getView())
                .containsAll(java.util.Arrays.asList("Cafe Nord", "Karl-Marx-Allee 3, Berlin")));
    }

    /** A config update without the open venue map's feature leaves the screen without crashing the app. */
    @Test
    @SuppressWarnings("unchecked")
    public void aConfigWithoutTheOpenVenueMapDoesNotCrashTheApp() throws Exception {
        // The venue screen is itself a MainActivity, so feature(screen, ...) below can look at its
        // drawer's features.
        MainActivity screen = (MainActivity) openFromDrawer(home(), "Venue");
        Fragment feature = content(screen);
        GoogleMap googleMap = child(child(feature, MapFragment.class), SupportMapFragment.class).getMap();
        waitFor("the markers", () -> googleMap.getMarkers().size() == 2);
        // The pull-to-refresh listener is read from SwipeRefreshLayout's private field so a
        // refresh can be fired without a drag gesture.
        Object pull = field(child(feature, MapListFragment.class).getView().findViewById(R.id.swipe_refresh_layout), "mListener");
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The previous default handler is kept so the finally block can put it back.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions that no other handler catches, on any thread, are collected into the list
        // instead of ending the run, so a crash in a background load can be asserted on.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // the organizers take the venue map out of the app's next config
            Object state = field(server, "state");
            // Locked because the server's thread reads the same config while answering the app.
            synchronized (state) {
                Object app = ((Map<String, ?>) field(state, "stages")).get("app");
                // Iterator.remove on the features' elements deletes the entries from the
                // ObjectNode in place, so every feature whose id is maps is dropped.
                Iterator<JsonNode> features = AppTestBase.<ObjectNode>field(app, "config").path("features").elements();
                while (features.hasNext()) {
                    if ("maps".equals(features.next().path("id").asText())) {
                        features.remove();
                    }
                }
                java.lang.reflect.Field snapshot = app.getClass().getDeclaredField("snapshot");
                snapshot.setAccessible(true);
                // The app stage's snapshot counter goes up by one along with the edit, so the
                // changed config counts as a new snapshot.
                snapshot.setInt(app, snapshot.getInt(app) + 1);
            }
            // the user pulls the list of places down, which fetches the config again
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pull).onRefresh();
            // Either outcome ends the wait, so a crash surfaces at the assertion below instead of
            // as a timeout.
            waitFor("the venue gone from the drawer, or a crash", () -> feature(screen, "Venue") == null || !crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            // The server's config was changed in place, so it is stopped, a fresh one started and
            // the app pointed at it before the next test runs.
            server.stop();
            server = StandInServer.start(0);
            server.pointAppHere();
        }
        // Comparing the list's string with "[]" puts any crash, with its message, into the failure
        // output.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void venueFilterByGroupKeepsItsPlaces() {
        FragmentActivity screen = openFromDrawer(home(), "Venue");
        // The search menu item opens a separate screen listing the places.
        Shadows.shadowOf(screen).clickMenuItem(R.id.menu_search);
        FragmentActivity filtered = next(screen);
        View list = content(filtered).getView();
        waitFor("the places", () -> texts(list).contains("Cafe Nord") && texts(list).contains("Congress Center"));

        Toolbar toolbar = (Toolbar) list.findViewById(R.id.toolbar);
        // The filter item is used only after it is enabled.
        waitFor("the filter menu", () -> toolbar.getMenu().findItem(R.id.menu_filter).isEnabled());
        toolbar.getMenu().performIdentifierAction(R.id.menu_filter, 0);
        // peekNextStartedActivity leaves the intent queued: it is kept here for receiveResult,
        // while next(filtered) below consumes it to build the filter screen.
        waitFor("the filters", () -> Shadows.shadowOf(filtered).peekNextStartedActivity() != null);
        Intent filterIntent = Shadows.shadowOf(filtered).peekNextStartedActivity();
        FragmentActivity filters = next(filtered);
        View groups = content(filters).getView();
        assertTrue(texts(groups).toString(), texts(groups).containsAll(java.util.Arrays.asList("Venue", "Food")));
        row(groups, "Food").performClick();
        Shadows.shadowOf(filters).clickMenuItem(R.id.submit);
        // The filter screen's result intent is sent back to the places screen by hand with
        // RESULT_OK, which is what triggers the filtering.
        Shadows.shadowOf(filtered).receiveResult(filterIntent, Activity.RESULT_OK, Shadows.shadowOf(filters).getResultIntent());

        // Once the place outside the chosen group has gone, the place inside it must still be
        // listed.
        waitFor("only the food places", () -> !texts(list).contains("Congress Center"));
        assertTrue(texts(list).toString(), texts(list).contains("Cafe Nord"));
    }

    @Test
    public void interactiveMapTapOnABoothShowsItsExhibitor() {
        FragmentActivity screen = openFromDrawer(home(), "Floor plan");
        assertTrue(texts(content(screen).getView()).containsAll(java.util.Arrays.asList("Hall A", "Hall B")));
        Fragment hallA = child(content(screen), InteractiveMapFragment.class);
        InteractiveMapView map = shownMap(hallA);

        // sourceToViewCoord turns the map's source point into view pixels, so the tap lands on the
        // same spot of the image at any zoom or layout size.
        tap(map, map.sourceToViewCoord(0.75f, 0.5f));
        View card = hallA.getView().findViewById(R.id.sliding_card);
        // The sliding card fills in asynchronously after the tap.
        waitFor("the booth's card", () -> texts(card).contains("B03"));
        assertTrue(texts(card).toString(), texts(card).containsAll(java.util.Arrays.asList(
                "Vandelay and friends", "Eli Grant", "Vandelay", "B03")));

        tap(map, map.sourceToViewCoord(0.25f, 0.5f));
        waitFor("the other booth's card", () -> texts(card).contains("A12"));
        ListView content = (ListView) card.findViewById(R.id.booth_content_list);
        // Clicking the card's first content row opens that item's exhibitor details.
        content.performItemClick(content.getChildAt(0), 0, 0);
        FragmentActivity details = next(screen);
        assertTrue(String.valueOf(content(details)), content(details) instanceof ExhibitorDetailsFragment);
        assertTrue(texts(content(details).getView()).toString(), texts(content(details).getView()).contains("Search and more."));
    }

    @Test
    public void interactiveMapsDownloadProgressEndsFullOrSpinsWithoutALength() {
        // Only the next request for the Hall B image is answered chunked, so no content length
        // reaches the app for that download.
        server.answerFileOnce("/files/hall-b.png", "chunked");
        Fragment floorPlan = content(openFromDrawer(home(), "Floor plan"));
        // The wait needs both hall fragments and both progress layouts in their content state;
        // progressOf returns null before then.
        waitFor("both halls' maps", () -> floorPlan.getChildFragmentManager().getFragments().size() == 2
                && progressOf(floorPlan, 0) != null && progressOf(floorPlan, 1) != null);
        assertEquals(100, (int) progressOf(floorPlan, 0));  // Hall A: all of its length
        assertEquals(-1, (int) progressOf(floorPlan, 1));  // Hall B, sent with no length: still spinning
    }

    @Test
    public void interactiveMapsBoothLinkingAnUnknownItemListsNothing() {
        FragmentActivity screen = openFromDrawer(home(), "Floor plan");
        waitFor("Hall B", () -> content(screen).getChildFragmentManager().getFragments().size() == 2);
        // Index 1 is the second hall fragment the floor plan added.
        Fragment hallB = content(screen).getChildFragmentManager().getFragments().get(1);
        InteractiveMapView map = shownMap(hallB);
        tap(map, map.sourceToViewCoord(0.5f, 0.5f));
        View card = hallB.getView().findViewById(R.id.sliding_card);
        waitFor("the booth's card", () -> texts(card).contains("C01"));
        // The booth links to an item the guide doesn't have, so its content list has no rows
        // rather than failing.
        assertEquals(0, ((ListView) card.findViewById(R.id.booth_content_list)).getAdapter().getCount());
    }

    /** An exhibit map behind a long (signed) link is still cached and shown. */
    @Test
    public void anExhibitMapWithALongImageLinkIsShown() throws Exception {
        // The seed's image link gets a signature query of 8 copies of a 16-character text, 128
        // characters in all, making the link much longer than the plain one.
        withSeed(seed -> seed.replace("${BASE}files/ground-floor.png", "${BASE}files/ground-floor.png?signature="
                + String.join("", java.util.Collections.nCopies(8, "0123456789abcdef"))), () -> {
            Fragment ground = child(content(openFromDrawer(home(), "Exhibit map")), ExhibitMapQueryFragment.class);
            ViewGroup container = (ViewGroup) ground.getView().findViewById(R.id.query_exhibit_map_layout_container);
            // A single child in the container means the image view was added.
            waitFor("the map image", () -> container.getChildCount() == 1);
        });
    }

    @Test
    public void anExhibitMapBrokenOffMidwayIsDownloadedAgainNextTime() throws Exception {
        // Only the next request for this image is answered with the broken response.
        server.answerFileOnce("/files/ground-floor.png", "broken");
        FragmentActivity screen = openFromDrawer(home(), "Exhibit map");
        Fragment ground = child(content(screen), ExhibitMapQueryFragment.class);
        // The expected error text is read from the app's resources, so the check follows the app's
        // wording.
        waitFor("the error", () -> texts(ground.getView()).contains(screen.getString(R.string.exhibit_map_loading_failed)));

        // The second opening must not take the partial file from the failed try as its cache.
        FragmentActivity again = openFromDrawer(home(), "Exhibit map");
        ViewGroup container = (ViewGroup) child(content(again), ExhibitMapQueryFragment.class).getView()
                .findViewById(R.id.query_exhibit_map_layout_container);
        waitFor("the map image", () -> container.getChildCount() == 1);
        // The cached file is named by the hex of the link's UTF-8 bytes, in the app's external
        // files directory; a link starting with h, for example, gives a name starting with 68.
        java.io.File file = new java.io.File(again.getExternalFilesDir(null),
                okio.ByteString.encodeUtf8(server.url() + "files/ground-floor.png").hex());
        try (java.io.InputStream in = new java.net.URL(server.url() + "files/ground-floor.png").openStream()) {
            // Equal lengths show the whole image was saved on the second try, not the cut-off copy
            // from the first.
            assertEquals(okio.Okio.buffer(okio.Okio.source(in)).readByteArray().length, file.length());
        }
    }

    @Test
    public void exhibitMapIsDownloadedAndShown() {
        FragmentActivity screen = openFromDrawer(home(), "Exhibit map");
        assertTrue(texts(content(screen).getView()).containsAll(java.util.Arrays.asList("Ground floor", "First floor")));
        Fragment ground = child(content(screen), ExhibitMapQueryFragment.class);
        ViewGroup container = (ViewGroup) ground.getView().findViewById(R.id.query_exhibit_map_layout_container);
        waitFor("the map image", () -> container.getChildCount() == 1);
        // The downloaded image is shown in a SubsamplingScaleImageView.
        assertTrue(container.getChildAt(0) instanceof SubsamplingScaleImageView);
        java.io.File file = new java.io.File(screen.getExternalFilesDir(null),
                okio.ByteString.encodeUtf8(server.url() + "files/ground-floor.png").hex());
        // File.length() returns 0 for a file that isn't there, so this also checks that it exists.
        assertTrue(file + " downloaded", file.length() > 0);
    }

    @Test
    public void exhibitMapOfflineShowsNoConnection() {
        MainActivity main = home();
        tapDrawer(main, "Exhibit map");
        // The network is cut after the screen is requested but before it is created, so the
        // fragment finds no connection when it loads.
        waitFor("the exhibit map's screen", () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);

        FragmentActivity screen = next(main);
        Fragment ground = child(content(screen), ExhibitMapQueryFragment.class);
        waitFor("the error", () -> texts(ground.getView()).contains("No internet connection"));
        // With no connection, no image view is added to the container.
        assertEquals(0, ((ViewGroup) ground.getView().findViewById(R.id.query_exhibit_map_layout_container)).getChildCount());
    }

    /** The first child fragment of the type, once its view is there. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // A one-element array holds the result because the lambda can't assign a local variable.
        Fragment[] found = new Fragment[1];
        waitFor(type.getSimpleName(), () -> {
            List<Fragment> children = parent.getChildFragmentManager().getFragments();
            // getFragments can be null before any child is added, which the loop guards against.
            for (int i = 0; children != null && i < children.size(); i++) {
                // Requiring a view lets callers use getView() on the result at once.
                if (type.isInstance(children.get(i)) && children.get(i).getView() != null) {
                    found[0] = children.get(i);
                    return true;
                }
            }
            return false;
        });
        return (T) found[0];
    }

    /** The hall's map once it shows the image from the server. */
    private static InteractiveMapView shownMap(Fragment hall) {
        InteractiveMapView map = (InteractiveMapView) hall.getView().findViewById(R.id.interactive_map);
        // The canvas below needs a positive size, and the view has none until it is laid out.
        waitFor("the map laid out", () -> map.getWidth() > 0 && map.getHeight() > 0);
        // Robolectric draws no frames: the view is drawn as the screen would, which lays its tiles
        android.graphics.Canvas screenCanvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(map.getWidth(), map.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        waitFor("the map image from the server", () -> {
            // Each poll draws the view again, because drawing is what lays its tiles, and isReady
            // turns true once the image from the server is loaded.
            map.draw(screenCanvas);
            return map.isReady();
        });
        return map;
    }

    /** What the progress wheel of the interactive map at the index last showed, once its map is shown (-1: spinning). */
    private static Integer progressOf(Fragment floorPlan, int index) {
        // The index picks the floor plan's child fragment; before that fragment has a view, the
        // result is null.
        View map = floorPlan.getChildFragmentManager().getFragments().get(index).getView();
        View layout = map == null ? null : map.findViewById(R.id.exhibit_map_progress_layout);
        // The private field mState of the progress layout must read CONTENT before the wheel's
        // mProgress field is trusted; otherwise null keeps callers polling.
        return layout != null && "CONTENT".equals(String.valueOf(AppTestBase.<Object>field(layout, "mState")))
                ? field(field(layout, "mProgressWheel"), "mProgress") : null;
    }

    /** A single tap at the view point, as a finger would give it. */
    private static void tap(View view, PointF at) {
        // Both events share the same down time and the up comes 50 ms later, which reads as a
        // short tap and not a long press.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
    }
}
