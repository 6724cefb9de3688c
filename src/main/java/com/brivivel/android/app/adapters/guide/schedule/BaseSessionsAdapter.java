package com.brivivel.android.app.adapters.guide.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Session lists: one flat list of session rows and header rows. A row shows the session's time
 * span, title and tracks, and its bookmark (or reminder) button; a subclass decides where headers
 * go.
 */
public abstract class BaseSessionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reports the session and its index in the flat row list, where headers count as rows too.
     */
    public interface SessionClickListener {
        void onSessionClicked(Session session, int positionInList);
    }

    /**
     * Any item that is not a Header counts as a session row.
     */
    protected static final int VIEW_TYPE_SESSION = 0;
    /**
     * A header over the sessions that follow it (a start time, or a day in the personal schedule).
     */
    protected static final int VIEW_TYPE_HEADER = 1;
    /**
     * A day header over the time headers of that day.
     */
    protected static final int VIEW_TYPE_DAY_HEADER = 2;

    /**
     * SHORT gives a short clock time such as "9:30 AM" in US English. FULL gives the full date
     * with the weekday name.
     */
    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
    private static final DateTimeFormatter DAY_FORMAT = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL);

    /**
     * A header row: its title and the view type it is shown with.
     */
    protected static class Header {
        final int viewType;
        final String title;

        Header(int viewType, String title) {
            this.viewType = viewType;
            this.title = title;
        }
    }

    protected final Context context;
    protected final SessionReminderController reminderController;
    /**
     * This holds only Session and Header objects, and setItems replaces the whole list.
     */
    protected List<Object> items = new ArrayList<>();
    protected SessionClickListener sessionClickListener;
    protected boolean showBookmarkIcon = true;

    protected BaseSessionsAdapter(Context context, SessionReminderController reminderController) {
        this.context = context;
        this.reminderController = reminderController;
    }

    public void setSessionClickListener(SessionClickListener sessionClickListener) {
        this.sessionClickListener = sessionClickListener;
        // Click handlers are attached in onBindViewHolder, so every row must be rebound to pick up
        // the new listener.
        notifyDataSetChanged();
    }

    /**
     * Shows the sessions, in the order given (callers sort them by time), with the headers the
     * subclass puts between them.
     */
    public void setItems(List<Session> sessions) {
        // A null list becomes an empty one, so buildRows never receives null.
        items = buildRows(sessions == null ? new ArrayList<Session>() : sessions);
        notifyDataSetChanged();
    }

    protected abstract List<Object> buildRows(List<Session> sessions);

    /**
     * In reminder mode a listed session is removed without asking.
     */
    protected abstract boolean isReminderMode();

    /**
     * In reminder-only mode the button sets reminders (the sessions are already the user's own).
     */
    protected abstract boolean isReminderOnly();

    /**
     * A session row, or a header row of a header.
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        final Object item = items.get(position);
        // onBindViewHolder casts every non-Header item to Session, so no other type may be put in
        // items.
        return item instanceof Header ? ((Header) item).viewType : VIEW_TYPE_SESSION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == VIEW_TYPE_SESSION) {
            return new SessionViewHolder(inflater.inflate(R.layout.adapter_item_session, parent, false));
        }
        // Only VIEW_TYPE_DAY_HEADER gets the day layout. VIEW_TYPE_HEADER and any other
        // non-session type get the plain header layout.
        return new HeaderViewHolder(inflater.inflate(viewType == VIEW_TYPE_DAY_HEADER
                ? R.layout.adapter_item_session_day_header
                : R.layout.adapter_item_session_header, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Object item = items.get(position);
        // The holder class was chosen from the view type in onCreateViewHolder, so a
        // HeaderViewHolder always sits on a Header item.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).title.setText(((Header) item).title);
            return;
        }
        final SessionViewHolder sessionHolder = (SessionViewHolder) holder;
        final Session session = (Session) item;

        sessionHolder.time.setText(formatTimeSpan(session));
        sessionHolder.title.setText(session.title);
        final String tracks = session.hasTracks() ? formatTracks(session) : null;
        Utils.setValueOrHide(tracks, sessionHolder.tracks);

        if (showBookmarkIcon) {
            sessionHolder.bookmark.setVisibility(View.VISIBLE);
            // After the button changes a session, the whole list is rebound.
            reminderController.bindBookmarkButton(session, sessionHolder.bookmark,
                    this::notifyDataSetChanged, isReminderMode(), isReminderOnly());
        } else {
            sessionHolder.bookmark.setVisibility(View.GONE);
        }

        // Header rows never get a click listener. If the session listener is null when clicked,
        // the click does nothing.
        sessionHolder.itemView.setOnClickListener(v -> {
            if (sessionClickListener != null) {
                sessionClickListener.onSessionClicked(session, position);
            }
        });
    }

    /**
     * "start – end", or only the start when there is no end.
     */
    private static String formatTimeSpan(Session session) {
        // A session without a start time shows no time text.
        if (session.startTime == null) {
            return null;
        }
        final String start = TIME_FORMAT.format(session.startTime);
        // The two times are joined with an en dash, e.g. "9:00 AM – 10:30 AM".
        return session.endTime == null ? start : start + " \u2013 " + TIME_FORMAT.format(session.endTime);
    }

    /**
     * Track titles are joined with ", ", e.g. "Design, Mobile", with no separator before the
     * first.
     */
    private String formatTracks(Session session) {
        final StringBuilder tracks = new StringBuilder();
        for (Track track : session.getTrackList(context)) {
            if (tracks.length() > 0) {
                tracks.append(", ");
            }
            tracks.append(track.title);
        }
        return tracks.toString();
    }

    /**
     * This returns "" rather than null, so header builders can compare days and times with equals.
     * All sessions without a start time share one header.
     */
    protected static String formatTime(LocalDateTime time) {
        return time == null ? "" : TIME_FORMAT.format(time);
    }

    protected static String formatDay(LocalDateTime time) {
        return time == null ? "" : DAY_FORMAT.format(time.toLocalDate());
    }

    /**
     * The fields are bound by ButterKnife, so each id must exist in adapter_item_session.
     */
    protected static class SessionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_time) TextView time;
        @BindView(R.id.item_title) TextView title;
        @BindView(R.id.item_subtitle) TextView tracks;
        @BindView(R.id.item_bookmark) ImageView bookmark;

        SessionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_text_view) TextView title;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
