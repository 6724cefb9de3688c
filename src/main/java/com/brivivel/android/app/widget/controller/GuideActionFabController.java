/*
 * Wires a floating action menu to the item on screen through two buttons: one for favourites or
 * session reminders, one for notes. Each public bind method builds an action that redraws the
 * first button from current state, refreshes the matching controller, and passes both to
 * bindFavoritesAndNotesFab. That method installs the click and toggle listeners and draws the
 * button once. The notes button is then driven by a briefcase subscription that counts visible
 * notes for the item and swaps label, icon and click target on each emission. The returned
 * Subscription keeps that feed alive, so callers must unsubscribe it when the menu's screen goes
 * away.
 */
package com.brivivel.android.app.widget.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.utils.Utils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.List;

import android.support.v4.graphics.drawable.DrawableCompat;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GuideActionFabController {

    /**
     * These fields are not assigned in this class and are used without null checks, so they must
     * be set before any bind method runs; context supplies every label string.
     */
    BriefcaseHelper briefcaseHelper;
    Context context;
    BookmarkController bookmarkController;
    SessionReminderController sessionReminderController;

    public Subscription bindBookmarkAndNotesButton(final Bookmarkable bookmarkable,
                                                   FloatingActionMenu fam,
                                                   final BaseAppActivity activity) {
        final int color = activity.getResources().getColor(R.color.dark_blue_sky);
        // The action captures the item and the tint so it can be re-run each time the menu opens.
        Action1<FloatingActionButton> updateBookmarkButtonAction = bookmarks -> updateBookmarkButton(bookmarkable, activity, color, bookmarks);

        // Refreshes the bookmark state before the first draw reads isBookmared.
        bookmarkController.updateBookmarks();

        return bindFavoritesAndNotesFab(fam, activity, updateBookmarkButtonAction, view -> onBookmarkButtonClicked(bookmarkable, fam, view), bookmarkable.getId());
    }

    /**
     * Both icons are wrapped and tinted on every call, and one is picked by the bookmark flag,
     * which also chooses the label.
     */
    void updateBookmarkButton(Bookmarkable bookmarkable, BaseAppActivity activity, int color, FloatingActionButton bookmarks) {
        boolean bookmared = bookmarkController.isBookmared(bookmarkable);

        Drawable starDrawable = DrawableCompat.wrap(activity.getResources().getDrawable(R.drawable.ic_star_fl));
        Drawable starAddDrawable = DrawableCompat.wrap(activity.getResources().getDrawable(R.drawable.ic_star_add_fl));
        DrawableCompat.setTint(starAddDrawable, color);
        DrawableCompat.setTint(starDrawable, color);
        bookmarks.setImageDrawable(bookmared ? starDrawable : starAddDrawable);
        bookmarks.setLabelText(context.getString(bookmared ? R.string.remove_from_favorites : R.string.add_to_favorites));
    }

    void onBookmarkButtonClicked(Bookmarkable bookmarkable, FloatingActionMenu fam, View view) {
        boolean result = bookmarkController.onBookmarkClicked(bookmarkable);
        // After 100 ms the menu is toggled with animation. toggle's argument is the animate flag,
        // so whether the menu opens or closes depends on its state at that moment.
        fam.postDelayed(() -> openMenu(fam), 100);
        // A true result from onBookmarkClicked is reported as added, and false as removed.
        Toast
                .makeText(context, result ? R.string.added_to_favorites : R.string.removed_from_your_favorites, Toast.LENGTH_SHORT)
                .show();
    }

    static void openMenu(FloatingActionMenu fam) {
        fam.toggle(true);
    }

    public Subscription bindBookmarkAndNotesButton(final Session session,
                                                   final boolean isLive,
                                                   FloatingActionMenu fam,
                                                   final BaseAppActivity activity) {

        final int color = activity.getResources().getColor(R.color.dark_blue_sky);
        // isLive is captured once, so this binding always shows reminder state or always shows
        // favourite state, never both.
        final Action1<FloatingActionButton> updateBookmarkButtonAction = bookmarks -> updateSessionButton(isLive, session, color, activity, bookmarks);

        sessionReminderController.updateSessions();

        return bindFavoritesAndNotesFab(fam, activity, updateBookmarkButtonAction, view -> onSessionButtonClicked(session, activity, fam, isLive, view), session.getId());
    }

    void updateSessionButton(boolean isLive, Session session, int color, BaseAppActivity activity, FloatingActionButton bookmarks) {
        // Live sessions show reminder state; other sessions show favourite state, drawn the same
        // way as the bookmarkable variant.
        if (isLive) {
            int reminder = sessionReminderController.getSessionReminder(session);
            boolean hasReminder = reminder > 0;
            // The icon matches only reminder values 10, 30 and 60; any other value, including 0,
            // shows the add icon. The label below depends only on reminder > 0.
            Drawable starDrawable = DrawableCompat.wrap(
                    reminder == 10 ? context.getResources().getDrawable(R.drawable.ic_reminder_10_fl)
                            : (reminder == 30 ? context.getResources().getDrawable(R.drawable.ic_reminder_30_fl)
                            : (reminder == 60 ? context.getResources().getDrawable(R.drawable.ic_reminder_60_fl)
                            : context.getResources().getDrawable(R.drawable.ic_reminder_add_fl)))
            );
            DrawableCompat.setTint(starDrawable, color);
            bookmarks.setImageDrawable(starDrawable);
            bookmarks.setLabelText(context.getString(hasReminder ? R.string.remove_reminder : R.string.set_reminder));
        } else {
            boolean isFavorite = sessionReminderController.isBookmarked(session);
            Drawable starDrawable = DrawableCompat.wrap(activity.getResources().getDrawable(R.drawable.ic_star_fl));
            Drawable starAddDrawable = DrawableCompat.wrap(activity.getResources().getDrawable(R.drawable.ic_star_add_fl));
            DrawableCompat.setTint(starAddDrawable, color);
            DrawableCompat.setTint(starDrawable, color);
            bookmarks.setImageDrawable(isFavorite ? starDrawable : starAddDrawable);
            bookmarks.setLabelText(context.getString(isFavorite ? R.string.remove_from_favorites : R.string.add_to_favorites));
        }
    }

    void onSessionButtonClicked(Session session, BaseAppActivity activity, FloatingActionMenu fab, boolean isLive, View view) {
        // The menu toggle is passed as a callback, so it runs only when the reminder controller
        // invokes it.
        sessionReminderController.onBookmarkClicked(session, activity, () -> scheduleOpenMenu(fab), true, isLive);
    }

    static void openMenuAfterSessionClick(FloatingActionMenu fam) {
        fam.toggle(true);
    }

    /**
     * toggle(true) flips the menu's state with animation 100 ms after the callback fires.
     */
    static void scheduleOpenMenu(FloatingActionMenu fam) {
        fam.postDelayed(() -> openMenuAfterSessionClick(fam), 100);
    }

    private Subscription bindFavoritesAndNotesFab(FloatingActionMenu fam,
                                                  final BaseAppActivity activity,
                                                  final Action1<FloatingActionButton> updateBookmarkButtonAction,
                                                  View.OnClickListener menuClickListener,
                                                  final String itemId) {

        FloatingActionButton bookmarks = (FloatingActionButton) fam.findViewById(R.id.menu_bookmarks);
        FloatingActionButton notes = (FloatingActionButton) fam.findViewById(R.id.menu_notes);

        // Touching outside the open menu closes it.
        fam.setClosedOnTouchOutside(true);

        final int color = activity.getResources().getColor(R.color.dark_blue_sky);
        Utils.setFamColor(fam, color);

        // The action re-runs whenever the menu opens, so icon and label reflect state at that time
        // rather than at bind time.
        fam.setOnMenuToggleListener(opened -> triggerBinderOnOpen(updateBookmarkButtonAction, bookmarks, opened));

        bookmarks.setOnClickListener(menuClickListener);
        // Draws the initial state once, before any toggle happens.
        updateBookmarkButtonAction.call(bookmarks);

        // Only the notes subscription is returned; the listeners set above are not tied to it.
        return setupNotes(fam, activity, notes, itemId, color);
    }

    static void triggerBinderOnOpen(Action1 updateBookmarkButtonAction, FloatingActionButton bookmarks, boolean opened) {
        if (opened) updateBookmarkButtonAction.call(bookmarks);
    }

    /*
     * notes
     */

    private Subscription setupNotes(final FloatingActionMenu fam,
                                    final BaseAppActivity activity,
                                    final FloatingActionButton notes,
                                    final String itemId,
                                    int color) {

        final Drawable noteDrawable = DrawableCompat.wrap(activity.getResources().getDrawable(R.drawable.ic_note_fl));
        final Drawable addNoteDrawable = DrawableCompat.wrap(activity.getResources().getDrawable(R.drawable.ic_message_fl));

        DrawableCompat.setTint(noteDrawable, color);
        DrawableCompat.setTint(addNoteDrawable, color);

        // The button starts in add-note state until the briefcase observable emits a count.
        notes.setLabelText(context.getString(R.string.add_note));
        notes.setImageDrawable(addNoteDrawable);
        notes.setOnClickListener(view -> onAddNoteClicked(activity, itemId, fam, view));

        // Each briefcase emission is reduced to a count of this item's visible notes. observeOn
        // moves only the view update onto the main thread.
        return briefcaseHelper.getBriefcaseObservable()
                .flatMap(list -> matchNotes(itemId, list))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> updateNotesButton(notes, noteDrawable, activity, itemId, fam, addNoteDrawable, count));
    }

    static void onAddNoteClicked(BaseAppActivity activity, String itemId, FloatingActionMenu fam, View view) {
        // Opens the note editor for this item. After 100 ms, toggle(false) flips the menu's state
        // without animation.
        activity.switchContent(NewNoteFragment.newInstanceCreateNote(itemId));
        fam.postDelayed(() -> closeMenu(fam), 100);
    }

    static void closeMenu(FloatingActionMenu fam) {
        fam.toggle(false);
    }

    /**
     * count emits exactly one Integer once the list is exhausted: 0 for an empty list or no
     * matches. For example, three notes for the item with one hidden gives 2. ofType skips entries
     * of other types.
     */
    static Observable<Integer> matchNotes(String itemId, List<?> list) {
        return Observable.from(list)
                .ofType(NoteBriefcase.class)
                .filter(it -> isNoteForItem(itemId, it))
                .count();
    }

    static Boolean isNoteForItem(String itemId, NoteBriefcase it) {
        // itemId is the receiver of equals, so it must be non-null; a note with a null item id
        // simply does not match.
        return !it.isBriefcaseHidden() && itemId.equals(it.getItemId());
    }

    void updateNotesButton(FloatingActionButton notes, Drawable noteDrawable, BaseAppActivity activity, String itemId, FloatingActionMenu fam, Drawable addNoteDrawable, Integer count) {
        // The click listener is replaced on each emission, so the button opens the notes list only
        // while at least one visible note exists, and otherwise opens a new note.
        if (count > 0) {
            // The count is both the branch condition and the format argument for notes_count.
            notes.setLabelText(context.getString(R.string.notes_count, count));
            notes.setImageDrawable(noteDrawable);
            notes.setOnClickListener(view -> onNotesClicked(activity, itemId, fam, view));

        } else {
            notes.setLabelText(context.getString(R.string.add_note));
            notes.setImageDrawable(addNoteDrawable);
            notes.setOnClickListener(view -> onAddNoteFromCount(activity, itemId, fam, view));
        }
    }

    static void onNotesClicked(BaseAppActivity activity, String itemId, FloatingActionMenu fam, View view) {
        // Shows the notes list for this item, then toggles the menu without animation after 100
        // ms.
        activity.switchContent(NotesFragment.newInstance(activity, itemId));
        fam.postDelayed(() -> closeMenuAfterNotes(fam), 100);
    }

    static void closeMenuAfterNotes(FloatingActionMenu fam) {
        fam.toggle(false);
    }

    static void onAddNoteFromCount(BaseAppActivity activity, String itemId, FloatingActionMenu fam, View view) {
        // Behaves like onAddNoteClicked: opens the note editor, then toggles the menu without
        // animation after 100 ms.
        activity.switchContent(NewNoteFragment.newInstanceCreateNote(itemId));
        fam.postDelayed(() -> closeMenuAfterAddNote(fam), 100);
    }

    static void closeMenuAfterAddNote(FloatingActionMenu fam) {
        fam.toggle(false);
    }
}
