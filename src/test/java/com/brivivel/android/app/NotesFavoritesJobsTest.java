/*
 * Tests the notes and favorites feature by driving the app's screens in Robolectric and then
 * checking what appears on screen and what the server holds. Each UI test starts at home(),
 * usually logs in, and opens the feature by its localized drawer title. Work finishes
 * asynchronously, so each test waits on a condition with waitFor before it asserts. storedNote
 * inspects the server's in-memory briefcases through reflection to confirm that saves and edits
 * arrived. childWith and rowWith locate list rows by their text, and note() builds the JSON that
 * another device saves before the app starts.
 */
package com.brivivel.android.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.note.AddTagFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;
import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.fragments.note.ViewNoteFragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Notes and favorites, from the program's start against the stand-in server. */
public class NotesFavoritesJobsTest extends AppTestBase {

    @Test
    public void aNoteIsWrittenTaggedViewedEditedAndKept() {
        MainActivity main = home();
        logIn(main, "anna@example.com");
        // Uses the string resource rather than a literal title, so the test still finds the drawer
        // entry if the text changes.
        FragmentActivity screen = openFeature(main, main.getString(R.string.favorites_notes));
        NotesFragment notes = waitForFragment(screen, NotesFragment.class);
        notes.getView().findViewById(R.id.new_note).performClick();
        // The new-note button leads to another activity, and the note editor lives in the activity
        // returned here.
        FragmentActivity write = next(screen);
        NewNoteFragment note = waitForFragment(write, NewNoteFragment.class);
        ((TextView) note.getView().findViewById(R.id.edit_text)).setText("Ask Dana about the slides");

        // tag it with a speaker found by name
        note.getView().findViewById(R.id.add).performClick();
        // The tag picker opens in the same activity as the editor, so it is looked up in write
        // rather than in a newer screen.
        AddTagFragment tags = waitForFragment(write, AddTagFragment.class);
        ((TextView) tags.getView().findViewById(R.id.edit_text)).setText("dana");
        ListView found = (ListView) tags.getView().findViewById(R.id.list_view);
        // rowWith builds rows straight from the adapter, so this wait succeeds as soon as the
        // search results hold the speaker, even before the list lays them out.
        waitFor("the speaker", () -> rowWith(found, "Dana Fox") != null);
        rowWith(found, "Dana Fox").performClick();
        // The tag appears only once the picker has closed, so the wait also requires the note
        // fragment to be resumed before its tag area is read.
        waitFor("the tag on the note", () -> note.isResumed()
                && texts(note.getView().findViewById(R.id.note_tags)).contains("Dana Fox"));

        // Submitting calls onOptionsItemSelected directly with a fake menu item instead of tapping
        // a toolbar.
        note.onOptionsItemSelected(new RoboMenuItem(R.id.submit));
        waitFor("the note on the server", () -> storedNote("Ask Dana about the slides") != null);
        // The saved tag points to the speaker by the id at attrs.tag.object.id, which is the same
        // shape that note() writes for the other test.
        assertEquals("sp-1", storedNote("Ask Dana about the slides").path("attrs").path("tag").path("object").path("id").asText());

        // the list shows it; it opens, and an edit reaches the server
        RecyclerView list = (RecyclerView) notes.getView().findViewById(R.id.recycler_view);
        // The list belongs to the first notes screen, which must pick up the new note after the
        // editor closes.
        waitFor("the note in the list", () -> childWith(list, "Ask Dana about the slides") != null);
        childWith(list, "Ask Dana about the slides").performClick();
        FragmentActivity view = next(screen);
        ViewNoteFragment viewed = waitForFragment(view, ViewNoteFragment.class);
        waitFor("the note's text", () -> texts(viewed.getView()).contains("Ask Dana about the slides"));
        assertTrue(texts(viewed.getView()).toString(), texts(viewed.getView()).contains("Dana Fox"));
        // Clears the debounce that ButterKnife click bindings apply after a click; without this
        // reset, the edit button's click could be ignored.
        resetButterKnifeDebounce();
        viewed.getView().findViewById(R.id.note_edit).performClick();
        // The editor for an existing note opens from the viewer's activity, not from the list
        // screen.
        NewNoteFragment edit = waitForFragment(next(view), NewNoteFragment.class);
        TextView text = (TextView) edit.getView().findViewById(R.id.edit_text);
        assertEquals("Ask Dana about the slides", text.getText().toString());
        text.setText("Ask Dana about the demo");
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.submit));
        waitFor("the edit on the server", () -> storedNote("Ask Dana about the demo") != null);
        // The old text matches no stored item, which shows the edit replaced the note instead of
        // saving a second copy.
        assertEquals(null, storedNote("Ask Dana about the slides"));
        // the note's screen shows the edit, with its one tag once
        waitFor("the edit on the note's screen", () -> texts(viewed.getView()).contains("Ask Dana about the demo"));
        // Counts how often the tag name appears in the viewer's texts. It must be exactly once, so
        // refreshing after the edit must not add the tag a second time.
        assertEquals(texts(viewed.getView()).toString(), 1, java.util.Collections.frequency(texts(viewed.getView()), "Dana Fox"));
    }

    @Test
    public void notesWrittenAMonthApartListTheNewerFirst() throws Exception {
        // The notes are saved for the same account from outside the app before it starts, so the
        // app can only show them by loading them from the server.
        OtherDevice phone = new OtherDevice("anna@example.com");
        long now = System.currentTimeMillis();
        phone.call("briefcase.save", note("Dana's talk, row 3", now));
        // 30L * 24 * 3600 * 1000 = 2,592,000,000 ms, which is 30 days. The leading L keeps the
        // arithmetic in long, because the product exceeds the int limit of 2,147,483,647.
        phone.call("briefcase.save", note("Met Dana at the meetup", now - 30L * 24 * 3600 * 1000));

        MainActivity main = home();
        logIn(main, "anna@example.com");
        FragmentActivity screen = openFeature(main, main.getString(R.string.favorites_notes));
        View list = waitForFragment(screen, NotesFragment.class).getView();
        // Both notes carry the same speaker tag, so waiting for the tag name waits for the notes
        // to load.
        waitFor("the notes", () -> texts(list).contains("Dana Fox"));
        // texts(list) gives the texts in view order. The newer note's text is expected at position
        // 1, before the older note's text, and the whole list is printed if the check fails.
        assertEquals(texts(list).toString(), "Dana's talk, row 3", texts(list).get(1));
    }

    @Test
    public void anEmptyNoteIsRefused() {
        MainActivity main = home();
        logIn(main, "anna@example.com");
        FragmentActivity screen = openFeature(main, main.getString(R.string.favorites_notes));
        waitForFragment(screen, NotesFragment.class).getView().findViewById(R.id.new_note).performClick();
        FragmentActivity write = next(screen);
        NewNoteFragment note = waitForFragment(write, NewNoteFragment.class);
        ((TextView) note.getView().findViewById(R.id.edit_text)).setText("   ");
        note.onOptionsItemSelected(new RoboMenuItem(R.id.submit));
        // Refusal shows the message_is_empty toast.
        assertEquals(write.getString(R.string.message_is_empty), ShadowToast.getTextOfLatestToast());
        // The editor stays open, so the text can still be changed.
        assertTrue(!write.isFinishing());
    }

    @Test
    public void favoritesListTheBookmarkedItemsOfEachFeature() {
        // No log-in here, so both bookmarks are made while logged out.
        MainActivity main = home();
        bookmark(openFeature(main, "Speakers"), "Eli Grant");
        bookmark(openFeature(main, "Exhibitors"), "Hooli");

        FragmentActivity screen = openFeature(main, main.getString(R.string.favorites_notes));
        FavoritesFragment favorites = waitForFragment(screen, FavoritesFragment.class);
        waitFor("the favorites", () -> texts(favorites.getView()).contains("Hooli"));
        List<String> shown = texts(favorites.getView());
        // Keeps only the two feature headings and the two bookmarked names, plus the tagged
        // speaker's name, then checks their order. Each heading must come directly before its
        // item, and the speaker used in the notes tests must not appear at all.
        assertEquals(shown.toString(), java.util.Arrays.asList("Speakers", "Eli Grant", "Exhibitors", "Hooli"),
                shown.subList(0, shown.size()).stream().filter(t -> t.equals("Speakers") || t.equals("Exhibitors")
                        || t.equals("Eli Grant") || t.equals("Hooli") || t.equals("Dana Fox")).collect(java.util.stream.Collectors.toList()));
        // With favorites present, the empty-list placeholder is hidden.
        assertEquals(View.GONE, favorites.getView().findViewById(R.id.favorites_empty_list_view).getVisibility());
    }

    /** Taps the bookmark star of the list's row showing the name. */
    private void bookmark(FragmentActivity screen, String name) {
        // The feature's list fragment is hosted in content_frame of the screen that openFeature
        // returned.
        Fragment list = screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The fragment's view, its RecyclerView and the matching row may each be missing at first,
        // so all three are checked inside the wait.
        waitFor(name, () -> list.getView() != null && list.getView().findViewById(R.id.recycler_view) != null
                && childWith((RecyclerView) list.getView().findViewById(R.id.recycler_view), name) != null);
        // Earlier clicks in the same test could still be debounced, and the star's click would
        // then be dropped.
        resetButterKnifeDebounce();
        childWith((RecyclerView) list.getView().findViewById(R.id.recycler_view), name).findViewById(R.id.item_bookmark).performClick();
    }

    /**
     * Searches only the RecyclerView's attached children, so a row that has not been laid out is
     * not found. Returns the first match, or null.
     */
    private static View childWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A note tagged with the speaker Dana Fox, as the app writes it. */
    private static com.fasterxml.jackson.databind.JsonNode note(String text, long timestamp) throws Exception {
        // The text is placed into the JSON string unchanged, so callers pass text without double
        // quotes or backslashes. The event id and the speaker object are fixed.
        return new com.fasterxml.jackson.databind.ObjectMapper().readTree("{\"type\": \"note\", \"timestamp\": " + timestamp
                + ", \"attrs\": {\"event\": \"confq2skvb\", \"text\": \"" + text + "\", \"tag\": {\"type\": \"object\", \"objectType\": \"speaker\","
                + " \"object\": {\"id\": \"sp-1\", \"type\": \"speaker\", \"name\": \"Dana Fox\"}}}}");
    }

    /** The note the server keeps with this text, or null. */
    @SuppressWarnings("unchecked")
    private static com.fasterxml.jackson.databind.JsonNode storedNote(String text) {
        // The server's state is read by reflection. Its monitor is held while iterating, so writes
        // made under the same monitor cannot change the maps during the scan.
        Object state = field(server, "state");
        synchronized (state) {
            for (Map<String, ? extends com.fasterxml.jackson.databind.JsonNode> items
                    : ((Map<String, Map<String, com.fasterxml.jackson.databind.JsonNode>>) field(state, "briefcases")).values()) {
                for (com.fasterxml.jackson.databind.JsonNode item : items.values()) {
                    // Matches against the item's whole JSON text, so the text may appear in any
                    // field. The first match in map iteration order is returned.
                    if (item.toString().contains(text)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /** The list's row showing the text, made by its adapter. */
    private static View rowWith(ListView list, String text) {
        // A null adapter gives null. Each row is built with a null convertView, so every call
        // returns new views rather than the ones on screen.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }
}
