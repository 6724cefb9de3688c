/*
 * Keeps an in-memory map of visible schedule briefcases keyed by session id and drives each
 * session's star or reminder button from it. updateSessions rebuilds the map from BriefcaseHelper.
 * bindBookmarkButton picks the icon from the map and wires clicks to onBookmarkClicked, which
 * either removes the entry, at once or after a confirm dialog, or opens showReminderDialog to pick
 * 10, 30 or 60 minutes. Every change goes through setReminder, which updates the map, hands a new
 * ScheduleBriefcase to saveLocal, reports bookmarks to KeenHelper and refreshes reminder
 * notifications. Stored briefcases changed elsewhere show up here only after updateSessions runs
 * again.
 */
package com.brivivel.android.app.widget.controller;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.utils.Utils;

import rx.functions.Action0;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionReminderController {

    /**
     * Cache of non-hidden ScheduleBriefcases keyed by item id. Presence of an entry means the
     * session is bookmarked, and attrs.reminder holds its reminder minutes.
     */
    private Map<String, ScheduleBriefcase> mScheduleBriefcases = new HashMap<>();

    private final KeenHelper mKeenHelper;
    private final ReminderHelper mReminderHelper;
    private final BriefcaseHelper mBriefcaseHelper;
    private final String mBriefcaseEventId;
    private final HoustonProvider mHoustonProvider;

    public SessionReminderController(HoustonProvider houstonProvider, BriefcaseHelper briefcaseHelper, @BriefcaseEventId String eventId,
                                     KeenHelper keenHelper, ReminderHelper reminderHelper) {
        mBriefcaseHelper = briefcaseHelper;
        mBriefcaseEventId = eventId;
        mKeenHelper = keenHelper;
        mReminderHelper = reminderHelper;
        mHoustonProvider = houstonProvider;
        // Fills the cache during construction, so the first bind or click already sees stored
        // bookmarks.
        updateSessions();
    }

    public void updateSessions() {
        // The map is cleared first so that entries no longer returned, or now hidden, do not
        // linger. Hidden briefcases are skipped, so a hidden session reads as not bookmarked.
        mScheduleBriefcases.clear();
        for (ScheduleBriefcase briefcase : mBriefcaseHelper.getBriefcasesByType(ScheduleBriefcase.class)) {
            if (!briefcase.isBriefcaseHidden()) {
                mScheduleBriefcases.put(briefcase.getItemId(), briefcase);
            }
        }
    }

    public void onBookmarkClicked(final Session session, final Context context, final Action0 onBookmarkChanged) {
        onBookmarkClicked(session, context, onBookmarkChanged, false, false);
    }

    public void onBookmarkClicked(final Session session, final Context context, final Action0 onBookmarkChanged, boolean isReminderMode) {
        onBookmarkClicked(session, context, onBookmarkChanged, isReminderMode, false);
    }

    public void onBookmarkClicked(final Session session, final Context context, final Action0 onBookmarkChanged,
                                     final boolean isReminderMode, final boolean isReminderOnly) {
        final ScheduleBriefcase scheduleBriefcase = mScheduleBriefcases.get(session.getId());

        // In reminder-only mode a session counts as listed only if its reminder is positive. For
        // example, a bookmark saved with reminder 0 is treated as absent there, so the click opens
        // the reminder dialog instead of removing it.
        boolean isInList = isReminderOnly ?
                scheduleBriefcase != null && scheduleBriefcase.attrs.reminder > 0 :
                scheduleBriefcase != null;

        if (isInList) {
            // Reminder mode removes the entry without asking. setReminder with false drops it from
            // the cache and saves a record with reminder 0 that is not bookmarked.
            if (isReminderMode) {
                setReminder(session.id, 0, false);

                if (onBookmarkChanged != null) {
                    onBookmarkChanged.call();
                }
            } else {
                // Outside reminder mode the user confirms first. The removal and the callback run
                // only on the positive button, and cancel changes nothing.
                new AlertDialog.Builder(context)
                        .setTitle(isReminderOnly
                                ? R.string.remove_from_reminders_session_dialog_title
                                : R.string.remove_from_favorites_session_dialog_title)
                        .setMessage(isReminderOnly
                                ? R.string.remove_from_reminders_session_dialog_message
                                : R.string.remove_from_favorites_session_dialog_message)
                        .setPositiveButton(R.string.remove, (dialogInterface, i) -> {
                            setReminder(session.id, 0, false);
                            if (onBookmarkChanged != null) {
                                onBookmarkChanged.call();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .create()
                        .show();
            }
        } else {
            // Not listed yet. In normal mode the dialog's neutral button bookmarks the session
            // with no reminder; in reminder-only mode it becomes a plain cancel.
            showReminderDialog(session.id, context, onBookmarkChanged, !isReminderOnly);
        }
    }

    public int getSessionReminder(Session session) {
        ScheduleBriefcase briefcase = mScheduleBriefcases.get(session.getId());

        // Returns -1 when there is no cached entry, so callers can tell "not bookmarked" apart
        // from "bookmarked with reminder 0".
        return briefcase != null ? briefcase.attrs.reminder : -1;
    }

    public boolean isBookmarked(Session session) {
        // True for any cached entry, including one whose reminder is 0.
        return mScheduleBriefcases.get(session.getId()) != null;
    }

    public void bindBookmarkButton(final Session session, final ImageView imageView, final Action0 onBookmarkChanged) {
        bindBookmarkButton(session, imageView, onBookmarkChanged, false, false);
    }

    public void bindBookmarkButton(final Session session, final ImageView imageView, final Action0 onBookmarkChanged,
                                   final boolean isReminderMode, boolean isReminderOnly) {
        // Uses the dark_blue_sky colour resource as the tint for an active star.
        bindBookmarkButton(session, imageView, onBookmarkChanged, isReminderMode, isReminderOnly, imageView.getContext().getResources().getColor(R.color.dark_blue_sky));
    }

    private void bindBookmarkButton(final Session session, final ImageView imageView, final Action0 onBookmarkChanged,
                                   final boolean isReminderMode, boolean isReminderOnly, int activeColor) {
        ScheduleBriefcase scheduleBriefcase = mScheduleBriefcases.get(session.getId());
        boolean isInList = scheduleBriefcase != null;

        if (isReminderOnly) {
            // A session with no cached entry counts as reminder 0 and gets the plain add-reminder
            // icon.
            final int reminderTime = isInList
                    ? scheduleBriefcase.attrs.reminder
                    : 0;

            // Only 10, 30 and 60 have their own icons, matching the dialog's three choices; any
            // other value, including 0, shows the generic icon.
            if (reminderTime == 10) {
                imageView.setImageResource(R.drawable.ic_add_reminder_10);
            } else if (reminderTime == 30) {
                imageView.setImageResource(R.drawable.ic_add_reminder_30);
            } else if (reminderTime == 60) {
                imageView.setImageResource(R.drawable.ic_add_reminder_60);
            } else {
                imageView.setImageResource(R.drawable.ic_add_reminder);
            }
        } else if (isInList) {
            imageView.setImageResource(R.drawable.ic_star_active);
            imageView.setColorFilter(activeColor);
        } else {
            imageView.setImageResource(R.drawable.ic_star_empty);
            // Clearing the filter removes the active tint left on this ImageView by an earlier
            // bind to a bookmarked session.
            imageView.clearColorFilter();
        }

        // The click re-reads the cache at click time rather than using the state seen here. The
        // icon itself changes only when bindBookmarkButton is called again.
        imageView.setOnClickListener(view ->
                onBookmarkClicked(session, imageView.getContext(), onBookmarkChanged, isReminderMode, isReminderOnly));
    }

    private void showReminderDialog(final String sessionId, final Context context, final Action0 onBookmarkChanged, boolean isShowRemoveReminder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_session_reminder, null);

        final DialogViewHolder holder = new DialogViewHolder(dialogView);

        // Without the remove option, the neutral button is relabelled as cancel and loses its
        // compound drawables.
        if (isShowRemoveReminder == false) {
            holder.neutralBtn.setText(android.R.string.cancel);
            holder.neutralBtn.setCompoundDrawables(null, null, null, null);
        }

        final Dialog dialog = builder.setView(dialogView).create();

        // The last entry belongs to the neutral button
        final int[] reminderArray = new int[]{10, 30, 60, 0};

        // ButterKnife.apply gives each button its list index, so buttons and reminderArray must
        // stay in the same order: indices 0 to 2 map to 10, 30 and 60 minutes, and index 3, the
        // neutral button, maps to 0.
        ButterKnife.apply(holder.buttons, (button, i) -> {
            final int reminder = reminderArray[i];

            button.setOnClickListener(v -> {

                // Example: with isShowRemoveReminder false, tapping index 3 fails i < 3 and only
                // dismisses the dialog. With it true, index 3 calls setReminder(sessionId, 0,
                // true), which saves a bookmark with no reminder.
                if (isShowRemoveReminder || i < reminderArray.length - 1) {
                    setReminder(sessionId, reminder, true);

                    if (onBookmarkChanged != null) {
                        onBookmarkChanged.call();
                    }
                }

                // The dialog is dismissed on every button, whether or not a reminder was saved.
                dialog.dismiss();
            });
        });

        dialog.show();

        // Resized once shown: the width becomes 300dp converted to pixels, and the window keeps
        // its current height.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setLayout(Utils.dipToPixels(context, 300), lp.height);
    }

    /**
     * Single write path for every change. It builds a new ScheduleBriefcase rather than editing
     * the cached one, so a bookmarked entry in the cache is the same new instance passed to
     * saveLocal.
     */
    private void setReminder(String itemId, int reminderTime, boolean isBookmarked) {
        final ScheduleBriefcase scheduleBriefcase =
                new ScheduleBriefcase(mBriefcaseEventId, itemId, reminderTime, isBookmarked);

        // With isBookmarked false the session leaves the cache, but a record carrying that flag
        // and reminder time is still passed to saveLocal.
        if (isBookmarked) {
            mScheduleBriefcases.put(itemId, scheduleBriefcase);
        } else {
            mScheduleBriefcases.remove(itemId);
        }

        mBriefcaseHelper.saveLocal(scheduleBriefcase);

        // Only bookmarking is reported; removals are not sent to KeenHelper.
        if (isBookmarked) {
            mKeenHelper.reportFavorite(itemId, reminderTime);
        }

        // Called after every change, for additions and removals alike.
        mReminderHelper.updateReminderNotifications();
    }

    /**
     * Binds the four dialog buttons in the same order as reminderArray. neutral_btn appears both
     * in that list and as neutralBtn, so its text and drawables can be changed separately.
     */
    static class DialogViewHolder {
        @BindViews({R.id.reminder_10_btn, R.id.reminder_30_btn, R.id.reminder_60_btn, R.id.neutral_btn})
        public List<View> buttons;

        @BindView(R.id.neutral_btn)
        public TextView neutralBtn;

        DialogViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
