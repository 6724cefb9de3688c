package com.brivivel.android.app.adapters.guide.schedule;

import android.content.Context;

import com.brivivel.android.app.adapters.AdapterAdapter;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The user's own sessions ("my schedule", favorites), under a header for each day.
 */
public class PersonalScheduleAdapter extends BaseSessionsAdapter implements AdapterAdapter.ItemAdapter<Object> {

    /**
     * Session click listener with the clicked item typed.
     */
    public abstract static class OnSessionClickListener<T extends Session> implements SessionClickListener {
        /**
         * The cast to T is unchecked, so a Session that is not a T fails only when the subclass's
         * method receives it.
         */
        public abstract void onSessionClick(T item, int position);

        @Override
        @SuppressWarnings("unchecked")
        public final void onSessionClicked(Session session, int positionInList) {
            onSessionClick((T) session, positionInList);
        }
    }

    private boolean showHeaders = true;
    private boolean changeItemWithoutConfirmation;

    public PersonalScheduleAdapter(Context context, SessionReminderController reminderController) {
        super(context, reminderController);
    }

    /**
     * Without headers the sessions follow each other directly (where the list brings its own
     * section titles).
     */
    public void setShowHeaders(boolean showHeaders) {
        // Rows are built in setItems, so this takes effect on the next setItems.
        this.showHeaders = showHeaders;
    }

    public void setShowBookmarkIcon(boolean showBookmarkIcon) {
        this.showBookmarkIcon = showBookmarkIcon;
        notifyDataSetChanged();
    }

    /**
     * true removes a session from the schedule on its button without asking first.
     */
    public void setChangeItemWithoutConfirmation(boolean changeItemWithoutConfirmation) {
        this.changeItemWithoutConfirmation = changeItemWithoutConfirmation;
        notifyDataSetChanged();
    }

    /**
     * Clicks on session rows report the session; headers are not clickable.
     */
    @Override
    public void setOnItemClickListener(final Action1<Object> listener) {
        // The list position is dropped; the listener receives only the session.
        setSessionClickListener(listener == null ? null : (session, position) -> listener.call(session));
    }

    @Override
    protected List<Object> buildRows(List<Session> sessions) {
        final List<Object> rows = new ArrayList<>(sessions.size());
        // Starting from null makes the first session always get a header, even one whose day is
        // "".
        String lastDay = null;
        for (Session session : sessions) {
            if (showHeaders) {
                final String day = formatDay(session.startTime);
                if (!day.equals(lastDay)) {
                    rows.add(new Header(VIEW_TYPE_HEADER, day));
                    lastDay = day;
                }
            }
            rows.add(session);
        }
        return rows;
    }

    @Override
    protected boolean isReminderMode() {
        // Skipping the confirmation is what reminder mode means here.
        return changeItemWithoutConfirmation;
    }

    @Override
    protected boolean isReminderOnly() {
        // Sessions here are already the user's own, so the button never switches to reminders.
        return false;
    }
}
